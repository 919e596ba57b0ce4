/*
 * Feeds a RecyclerView grid from a list of picture paths that it shares with the caller. Picture
 * cells load through Glide and can remove themselves, and the cell after the last picture asks the
 * listener to add one. The list reference is kept, not copied, so a delete here also shortens the
 * caller's list.
 */
package dratatro.zaltavan.com.xclibrary.friend.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import dratatro.zaltavan.com.xclibrary.R

/**
 * Grid of the chosen pictures (each with a delete button), then an add cell while fewer than
 * MAX_COUNT are chosen. It shows the list given to setSelectList, which the caller fills.
 */
class ImageSelectGridAdapter(private val mContext: Context, private val mListener: OnAddPicClickListener) :
    RecyclerView.Adapter<ImageSelectGridAdapter.ViewHolder>() {

    private var mList: MutableList<String> = mutableListOf()

    interface OnAddPicClickListener {
        fun onAddPicClick()
    }

    /**
     * Only swaps the reference and does not notify, so the caller must refresh the adapter after
     * calling it.
     */
    fun setSelectList(list: MutableList<String>) {
        mList = list
    }

    /**
     * With 0 pictures a single add cell shows, and with 3 there are 4 cells. At 9 or more there
     * are exactly 9 cells and no add cell.
     */
    override fun getItemCount(): Int = if (mList.size < MAX_COUNT) mList.size + 1 else MAX_COUNT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_image_select_grid, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ivImg = holder.itemView.findViewById<ImageView>(R.id.ivImg)
        val ivDelete = holder.itemView.findViewById<ImageView>(R.id.ivDelete)
        if (position >= mList.size) {
            // Clears any Glide load left on a recycled holder, so a late picture cannot replace
            // the add icon.
            Glide.with(mContext).clear(ivImg)
            ivImg.scaleType = ImageView.ScaleType.CENTER
            ivImg.setImageResource(android.R.drawable.ic_menu_add)
            ivDelete.visibility = View.GONE
            holder.itemView.setOnClickListener { mListener.onAddPicClick() }
        } else {
            ivImg.scaleType = ImageView.ScaleType.CENTER_CROP
            Glide.with(mContext).load(mList[position]).into(ivImg)
            ivDelete.visibility = View.VISIBLE
            ivDelete.setOnClickListener {
                // Reads the position at click time, because the bound position goes stale after
                // earlier deletions. The range check skips a holder that is no longer in the
                // adapter.
                val index = holder.adapterPosition
                if (index in mList.indices) {
                    mList.removeAt(index)
                    notifyDataSetChanged()
                }
            }
            // Drops the add cell's listener, which a recycled holder may still carry.
            holder.itemView.setOnClickListener(null)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        private const val MAX_COUNT = 9
    }
}
