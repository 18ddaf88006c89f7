/*
 * Empty concrete subtype of the base component that the camera factory instantiates and fills.
 */
package app.camera.flash;

import base.BaseComponent;

public final class CameraDependencies extends BaseComponent {
}
