package app.menu

import android.content.Context

/**
 * The YouTube player's popup menu (android-youtube-player's custom-ui menu, not on the class
 * path): the context it is shown in and its items. Its class name is the menu's log tag.
 */
class MenuLogTag(val context: Context, val items: List<MenuItem>)
