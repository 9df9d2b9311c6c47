/*
 * Shows one row per JunkItem and writes each checkbox change back into that item before telling
 * the SelectionListener which level changed. submitList swaps the whole list and redraws every
 * row. Each bind reads the title, the formatted size, scanning and selected straight from the
 * item, so callers change items and then submit again to refresh the rows.
 */
package adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eva.scaner.android.R
import junk.JunkItem
import junk.SelectionListener
import util.SizeFormatter

/**
 * Rows of junk categories: title, size, a progress while scanning and a selection box.
 */
class JunkAdapter(private val context: Context, private val listener: SelectionListener) :
    RecyclerView.Adapter<JunkAdapter.Holder>() {

    /**
     * Replaced wholesale by submitList and not edited in place here; an empty list shows no rows.
     */
    private var items: List<JunkItem> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_junk_title)
        val size: TextView = view.findViewById(R.id.tv_junk_size)
        val progress: ProgressBar = view.findViewById(R.id.pb_junk_scanning)
        val check: CheckBox = view.findViewById(R.id.cb_junk_selected)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<JunkItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_junk, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.size.text = SizeFormatter.format(item.size)
        // GONE rather than INVISIBLE, so a finished row gives up the progress bar's space.
        holder.progress.visibility = if (item.scanning) View.VISIBLE else View.GONE
        // Cleared first so setting the bound state does not report a change.
        holder.check.setOnCheckedChangeListener(null)
        holder.check.isChecked = item.selected
        // Captures this item, not the position, so a toggle updates the item that was bound even
        // if the list is later replaced.
        holder.check.setOnCheckedChangeListener { _, checked ->
            item.selected = checked
            listener.onSelectionChanged(item.level, checked)
        }
    }
}
