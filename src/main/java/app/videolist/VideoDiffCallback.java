/*
 * Tells DiffUtil how to compare videos: ytId decides whether two entries are the same item, and
 * full equality decides whether its row must be rebound.
 */
package app.videolist;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import model.Video;

public final class VideoDiffCallback extends DiffUtil.ItemCallback {

    public static final VideoDiffCallback INSTANCE = new VideoDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object first, Object second) {
        // areEqual is null-safe and falls back to Video's equals.
        return Intrinsics.areEqual((Video) first, (Video) second);
    }

    @Override
    public final boolean areItemsTheSame(Object first, Object second) {
        Video oldItem = (Video) first;
        Video newItem = (Video) second;
        // A video whose ytId stays the same while other fields change counts as the same item, so
        // its row is rebound in place instead of removed and reinserted.
        return Intrinsics.areEqual(oldItem.ytId, newItem.ytId);
    }
}
