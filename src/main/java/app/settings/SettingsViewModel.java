package app.settings;

import base.BaseComponent;

/**
 * View model kept in the factory map under its own class; no screen asks for it yet.
 */
public final class SettingsViewModel extends BaseComponent {
}
