/*
 * Shows menu entries as padded TextViews built in code. Each row's text, click listener and left
 * icon are set in onBindViewHolder from the item at that position.
 */
package menuimpl

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.menu.MenuItem

/** Rows of the player menu: each item's text with its icon on the left; a tap runs its listener. */
class MenuAdapter(private val context: Context, private val menuItems: List<MenuItem>) :
    RecyclerView.Adapter<MenuAdapter.ViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    // The doubled dimension serves as the padding on all four sides and as the gap to the icon.
    // For example, a 16 px dimension gives 32 px for each.
    val padding = context.resources.getDimensionPixelSize(com.zaltelio.finder.identifier.R.dimen.ayp_8dp) * 2
    val textView = TextView(context).apply {
      layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      setPadding(padding, padding, padding, padding)
      compoundDrawablePadding = padding
    }
    return ViewHolder(textView)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val item = menuItems[position]
    holder.textView.text = item.text
    // Rebinding replaces the listener, so a recycled row never keeps the previous item's action.
    holder.textView.setOnClickListener(item.onClickListener)
    // A null icon id gives a null drawable, which clears any icon left on a recycled row.
    val icon = item.icon?.let { ContextCompat.getDrawable(context, it) }
    holder.textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
  }

  override fun getItemCount(): Int = menuItems.size

  class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
