package playermenu

import android.view.View
import app.menu.MenuLogTag

/** What PlayerMenuClickListener shows: the player menu and the view it drops down from. */
class MenuHolder(val menuState: MenuLogTag, val anchorView: View)
