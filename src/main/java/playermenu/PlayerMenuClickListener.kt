/*
 * Shows a popup menu below a view when that view is clicked. The click reads the holder's menu
 * state, inflates the menu layout, fills its RecyclerView with a MenuAdapter over the items, then
 * shows a focusable popup as a dropdown.
 */
package playermenu

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltelio.finder.identifier.R
import app.menu.MenuLogTag
import menuimpl.MenuAdapter

class PlayerMenuClickListener(
  private val state: MenuHolder
) : View.OnClickListener {
  override fun onClick(v: View) {
    // The holder is read on every click, so later changes to its items show on the next click.
    val menuState = state.menuState
    val anchor = state.anchorView
    val context = menuState.context
    val listItems = menuState.items
    val menuLayout =
      (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        .inflate(R.layout.ayp_player_menu, null)
    menuLayout.findViewById<RecyclerView>(R.id.recycler_view)!!.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = MenuAdapter(context, listItems)
      setHasFixedSize(true)
    }
    val popupWindow =
      PopupWindow(menuLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
        contentView = menuLayout
        isFocusable = true
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
      }
    // Both offsets are minus twelve times the ayp_8dp size, shifting the popup left of and above
    // the anchor's bottom-left corner.
    popupWindow.showAsDropDown(
      anchor,
      -(context.resources.getDimensionPixelSize(R.dimen.ayp_8dp) * 12),
      -(context.resources.getDimensionPixelSize(R.dimen.ayp_8dp) * 12)
    )
    // An empty menu is only logged; the popup still opens.
    if (listItems.isEmpty()) {
      Log.e(MenuLogTag::class.java.name, "The menu is empty")
    }
  }
}
