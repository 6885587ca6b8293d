/*
 * Binds notification rows from the NotificationState held by the presenter, so the list size and
 * the content always follow that shared model. Each row shows title, time, body and a clickable
 * arrow, and shows either an image with a type icon or a type label. Clicks go to a
 * NotificationClickListener that is given this adapter and the row position.
 */
package app.notification.click

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.notification.holder.NotificationViewHolder
import app.notification.presenter.NotificationPresenter
import app.state.notifications.NotificationState
import app.view.BaseView
import com.jalralio.R

class NotificationAdapter(val presenter: NotificationPresenter,
                          val imageProvider: BaseView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = (presenter.presentationModel as NotificationState).notifications.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as NotificationViewHolder
        val item = (presenter.presentationModel as NotificationState).notifications[position]
        holder.bindTitle(item.title)
        holder.bindTime(item.createdOn)
        holder.bindBody(item.body)
        holder.setArrowVisible(item.clickable)
        // A whitespace-only image string counts as no image.
        if (item.image.trim().isNotEmpty()) {
            holder.bindImage(item.image)
            holder.setIconVisible(true)
            holder.bindIcon(item.mapperType)
        } else {
            holder.bindType(item.mapperType)
            holder.setIconVisible(false)
            // Clearing the image matters because holders are recycled; without it, a row without
            // an image could show the image of a previously bound row.
            holder.clearImage()
        }

        // The position is fixed at bind time, so the listener refers to the index as it was when
        // the row was bound.
        holder.itemView.setOnClickListener(NotificationClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = NotificationViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_notification_hub, parent, false), imageProvider)
}
