/*
 * Turns taps and long presses on a RecyclerView into callbacks that carry the ViewHolder under the
 * finger. Every touch event the RecyclerView routes here goes to one GestureDetectorCompat. Its
 * inner listener finds the child view at the event's coordinates and calls onItemClick or
 * onItemLongClick, both empty hooks for a subclass to override.
 */
package com.pelmevex.app74590.activity.helper;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.wedgit.SimpleGestureListener;

public class OnRecyclerItemClickListener  implements RecyclerView.OnItemTouchListener{
    public RecyclerView rv;
    public GestureDetectorCompat gestureDetector;
    public OnRecyclerItemClickListener(RecyclerView mRecyclerView) {
        rv = mRecyclerView;
        gestureDetector = new GestureDetectorCompat(rv.getContext(),new ItemGestureListener());
    }



    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returns false so the listener never takes over the gesture; the detector only observes,
        // and scrolling and child clicks keep working.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }


    public void onItemClick(RecyclerView.ViewHolder viewHolder){
    }


    public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {
    }

    public class ItemGestureListener extends SimpleGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Touches in gaps between items give null and are ignored.
            View child = rv.findChildViewUnder(e.getX(),e.getY());
            if (child != null) {
                RecyclerView.ViewHolder vh = rv.getChildViewHolder(child);
                onItemClick(vh);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // A long press resolves the item the same way as a tap, so a press between items
            // triggers nothing.
            View child = rv.findChildViewUnder(e.getX(),e.getY());
            if (child != null){
                RecyclerView.ViewHolder vh = rv.getChildViewHolder(child);
                onItemLongClick(vh);
            }
        }
    }
}
