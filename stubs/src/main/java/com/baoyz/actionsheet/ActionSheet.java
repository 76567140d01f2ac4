// Stand-in for baoyz ActionSheet (com.baoyz.actionsheet:library, not served): a fragment that lays a
// column of buttons (the other titles, then cancel) over the bottom of the activity's content.
package com.baoyz.actionsheet;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class ActionSheet extends Fragment implements View.OnClickListener {

    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }

    private ActionSheetListener listener;
    private String cancelTitle = "Cancel";
    private String[] titles = new String[0];
    private boolean cancelableOutside = true;
    private View sheet;
    private boolean dismissed;
    private boolean cancelled = true;

    /**
     * The context argument is ignored in this stub, while the library's builder keeps it to
     * instantiate the fragment.
     */
    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(fragmentManager);
    }

    public void setActionSheetListener(ActionSheetListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (sheet != null || dismissed) {
            return;
        }
        FrameLayout overlay = new FrameLayout(getActivity());
        overlay.setBackgroundColor(0x88000000);
        LinearLayout column = new LinearLayout(getActivity());
        column.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i <= titles.length; i++) {
            Button b = new Button(getActivity());
            b.setText(i < titles.length ? titles[i] : cancelTitle);
            b.setTag(i < titles.length ? i : -1);
            b.setOnClickListener(this);
            column.addView(b);
        }
        overlay.addView(column, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        overlay.setOnClickListener(v -> {
            if (cancelableOutside) {
                dismiss();
            }
        });
        sheet = overlay;
        ((ViewGroup) getActivity().getWindow().getDecorView()).addView(overlay, -1, -1);
    }

    @Override
    public void onClick(View v) {
        int index = (Integer) v.getTag();
        if (index >= 0) {
            cancelled = false;
            if (listener != null) {
                listener.onOtherButtonClick(this, index);
            }
        }
        dismiss();
    }

    public void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (sheet != null) {
            ((ViewGroup) sheet.getParent()).removeView(sheet);
        }
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        if (listener != null) {
            listener.onDismiss(this, cancelled);
        }
    }

    public static class Builder {
        private final FragmentManager fragmentManager;
        /**
         * The stub sets its options straight on this fragment instance, whereas the library's
         * builder passes them as fragment arguments, so here they are lost if the fragment is
         * recreated.
         */
        private final ActionSheet sheet = new ActionSheet();

        Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setCancelButtonTitle(String title) {
            sheet.cancelTitle = title;
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            sheet.titles = titles;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            sheet.cancelableOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            sheet.listener = listener;
            return this;
        }

        public ActionSheet show() {
            fragmentManager.beginTransaction().add(sheet, "actionSheet").commitAllowingStateLoss();
            return sheet;
        }
    }
}
