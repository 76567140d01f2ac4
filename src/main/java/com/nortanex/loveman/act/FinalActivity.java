/*
 * A base activity that wires annotated view fields by reflection each time content is set. Every
 * setContentView overload calls initInjectedView on the decor view. It walks the class's own
 * declared fields and fills each null field that carries ViewInject with findViewById of its id.
 * It then attaches the click, long-click, item-click, item-long-click and item-select handlers
 * named in the annotation through EventListener. Other classes call the two-argument form to
 * inject from a separately inflated view, such as a list footer.
 */
package com.nortanex.loveman.act;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Field;

import net.tsz.afinal.annotation.view.EventListener;
import net.tsz.afinal.annotation.view.Select;
import net.tsz.afinal.annotation.view.ViewInject;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class FinalActivity extends FragmentActivity {

    public static void initInjectedView(Activity act) {
        initInjectedView(act, act.getWindow().getDecorView());
    }

    /**
     * Injects the views and listeners declared by the {@link ViewInject}
     * fields of the given object, looking the views up in the given view.
     */
    public static void initInjectedView(Object act, View view) {
        // getDeclaredFields returns only fields declared on the runtime class itself, so annotated
        // fields inherited from a superclass are not injected.
        Field[] fields = act.getClass().getDeclaredFields();
        if (fields != null && fields.length > 0) {
            for (Field field : fields) {
                try {
                    field.setAccessible(true);
                    Object value = field.get(act);
                    // Only null fields are injected. A second pass against another view fills the
                    // fields still missing and leaves views found earlier alone.
                    if (value == null) {
                        ViewInject viewById = field.getAnnotation(ViewInject.class);
                        if (viewById != null) {
                            // findViewById returns null when the id is absent from this view. The
                            // field stays null and can be filled by a later pass, and the
                            // instanceof checks in the listener setters skip it.
                            field.set(act, view.findViewById(viewById.id()));
                            setListener(act, field, viewById.click(), ClickKind.Click);
                            setListener(act, field, viewById.longClick(), ClickKind.LongClick);
                            setListener(act, field, viewById.itemClick(), ClickKind.ItemClick);
                            setListener(act, field, viewById.itemLongClick(), ClickKind.itemLongClick);
                            Select select = viewById.select();
                            String selected = select.selected();
                            if (!TextUtils.isEmpty(selected)) {
                                setViewSelectListener(act, field, selected, select.noSelected());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    private static void setListener(Object act, Field field, String method, ClickKind type) throws IllegalAccessException {
        // A blank or null method name means no listener is attached for that kind.
        if (method == null || method.trim().length() == 0) {
            return;
        }
        
        Object value = field.get(act);
        switch (type) {
            case Click: {
                if (value instanceof View) {
                    ((View) value).setOnClickListener(new EventListener(act).click(method));
                }
                break;
            }
            case LongClick: {
                if (value instanceof View) {
                    ((View) value).setOnLongClickListener(new EventListener(act).longClick(method));
                }
                break;
            }
            case ItemClick: {
                // Item listeners apply only to AbsListView subclasses; on any other view they are
                // silently ignored.
                if (value instanceof AbsListView) {
                    ((AbsListView) value).setOnItemClickListener(new EventListener(act).itemClick(method));
                }
                break;
            }
            case itemLongClick: {
                if (value instanceof AbsListView) {
                    ((AbsListView) value).setOnItemLongClickListener(new EventListener(act).itemLongClick(method));
                }
                break;
            }
            default:
                break;
        }
    }

    private static void setViewSelectListener(Object act, Field field, String selected, String noSelected)
            throws IllegalAccessException {
        Object value = field.get(act);
        // Selection handlers need an AdapterView. noSelected is passed along even when it is
        // empty.
        if (value instanceof AdapterView) {
            ((AdapterView<?>) value).setOnItemSelectedListener(new EventListener(act).select(selected).noSelect(
                    noSelected));
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Injection runs after super.setContentView, so the layout's views already exist in the
        // decor view.
        initInjectedView(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initInjectedView(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initInjectedView(this);
    }

}
