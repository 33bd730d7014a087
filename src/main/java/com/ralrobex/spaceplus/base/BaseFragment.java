/*
 * Inflates a subclass's layout, binds its views and registers itself with a hosting BaseActivity,
 * so the host can ask isBlocking() before handling back. Report entries are looked up from
 * ReportUtils by the host activity's class name in onCreate and refreshed on every onResume.
 * Subclasses supply getLayoutId and may hook onViewInflated, which runs after the views are bound,
 * and initData, which runs once the activity is created.
 */
package com.ralrobex.spaceplus.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ralrobex.spaceplus.base.utils.DataReport.Entrys;

import xc.ViewInjector;

public abstract class BaseFragment extends Fragment {
	protected static final String TAG = BaseFragment.class.getSimpleName();
	private ViewGroup rootView;
	protected Context hostContext;
    protected Entrys entrys;

	void bindViews(LayoutInflater inflater, Bundle savedInstanceState) {
		ViewInjector.bind(this, rootView);
	}

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        this.hostContext = activity;
        // The key is this fragment's toString(), so each instance gets its own slot in the host's
        // map.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).registerFragment(toString(), this);
        }
    }

    protected View findView(int viewId) {
        return rootView == null ? null : rootView.findViewById(viewId);
    }

    public boolean isBlocking() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.entrys == null) {
            // hostContext is set in onAttach, which the fragment lifecycle runs before onCreate.
            this.entrys = report.ReportUtils.getEntrys(hostContext.getClass().getName());
        }
        setRetainInstance(true);
    }

    protected void onViewInflated(LayoutInflater inflater, Bundle savedInstanceState){

	}


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A layout id of zero or less falls back to Fragment's default view creation. rootView
        // then stays null, so findView returns null.
        if (getLayoutId() > 0) {
            // Inflated with no parent, so the root gets explicit full-size layout params on the
            // next line. Binding and onViewInflated run only after rootView is set.
            rootView = (ViewGroup) inflater.inflate(getLayoutId(), null);
            rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            bindViews(inflater, savedInstanceState);
			onViewInflated(inflater,savedInstanceState);
            return rootView;
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    protected abstract int getLayoutId();

    protected ViewGroup getRootView() {
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        this.entrys = report.ReportUtils.getEntrys(hostContext.getClass().getName());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marks the fragment as user-visible on every state save.
        setUserVisibleHint(true);
    }

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
