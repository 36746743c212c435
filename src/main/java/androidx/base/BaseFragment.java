/*
 * Base for screens built as fragments. Subclasses supply a layout id and a setup step, and the
 * base fixes their order so the setup can rely on the inflated views.
 */
package androidx.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.tvbox.osc.base.BaseActivity;

/**
 * Shows the layout of getLayoutId(), then calls init(); findViewById(id) finds a view in that
 * layout.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Shared by all subclasses and overwritten with the host activity whenever any of them creates
     * its view, so it holds the most recent one.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context context;

    public View rootView;

    public abstract int getLayoutId();

    public abstract void init();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Only valid after onCreateView; before that rootView is null.
     */
    public View findViewById(int id) {
        return rootView.findViewById(id);
    }

    public boolean isBaseOnWidth() {
        return ((BaseActivity) getActivity()).isBaseOnWidth();
    }
}
