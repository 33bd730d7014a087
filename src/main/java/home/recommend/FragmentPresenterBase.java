package home.recommend;

import app.config.AdCallback;

import com.ralsadex.gamezone.modules.home.FragmentDataResult;

/**
 * Base for fragment presenters; keeps the fragment kind whose events results are published on.
 */
public abstract class FragmentPresenterBase implements AdCallback {
    protected FragmentDataResult.FragmentKind fragmentType;

    public FragmentPresenterBase(FragmentDataResult.FragmentKind fragmentType) {
        this.fragmentType = fragmentType;
    }

}
