/*
 * Compound view that inflates the zoom_buttons layout into itself and turns clicks on its two
 * image buttons into zoom-in or zoom-out calls on one optional listener. Every constructor ends in
 * init, so the child views and click handlers exist before any other method can run. The listener
 * can be set or replaced at any time, and clicks that happen while none is set do nothing.
 */
package no.priteria.nrkut.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.google.android.material.imageview.ShapeableImageView;

import no.priteria.nrkut.R;

public class ZoomButtons extends LinearLayout {

    private ShapeableImageView zoomOutButton;
    private ShapeableImageView zoomInButton;
    private OnZoomButtonsListener onZoomButtonsListener;

    public ZoomButtons(Context context) {
        super(context);
        init(context, null);
    }

    public ZoomButtons(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ZoomButtons(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ZoomButtons(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Inflates with attachToRoot false and then calls addView, so this LinearLayout holds the
     * inflated LinearLayout as its single child, and the buttons are looked up inside that child.
     */
    private void init(Context context, AttributeSet attrs){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout zoomLinearLayout = (LinearLayout) inflater.inflate(R.layout.zoom_buttons, this, false);
        addView(zoomLinearLayout);

        zoomOutButton = zoomLinearLayout.findViewById(R.id.zoomOutButton);
        zoomInButton = zoomLinearLayout.findViewById(R.id.zoomInButton);

        // The listener field is read when the click happens rather than captured here, so a later
        // setListener call takes effect without re-registering handlers.
        zoomInButton.setOnClickListener(view -> {
            if(onZoomButtonsListener != null){
                onZoomButtonsListener.onZoomIn();
            }
        });

        zoomOutButton.setOnClickListener(view -> {
            if(onZoomButtonsListener != null){
                onZoomButtonsListener.onZoomOut();
            }
        });
    }

    /**
     * GONE rather than INVISIBLE, so hidden buttons take no layout space; only the two buttons
     * change and the wrapper view itself keeps its visibility.
     */
    public void toogleZoomControls(boolean isEnabled){
        if(isEnabled){
            zoomOutButton.setVisibility(VISIBLE);
            zoomInButton.setVisibility(VISIBLE);

        } else {
            zoomOutButton.setVisibility(GONE);
            zoomInButton.setVisibility(GONE);
        }
    }

    public void setListener(OnZoomButtonsListener listener) {
        onZoomButtonsListener = listener;
    }

    public interface OnZoomButtonsListener {
        void onZoomIn();
        void onZoomOut();
    }
}
