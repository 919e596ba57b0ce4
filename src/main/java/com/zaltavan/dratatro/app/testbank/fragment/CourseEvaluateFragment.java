/*
 * A fragment that only inflates fragment_course_evaluate, with lifecycle hooks that do nothing.
 */
package com.zaltavan.dratatro.app.testbank.fragment;

import android.os.Bundle;

import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.base.BaseHttpFragment;

public class CourseEvaluateFragment extends BaseHttpFragment {


    public static CourseEvaluateFragment newInstance() {

        // Attaching an empty bundle means getArguments returns non-null even though no values are
        // stored.
        Bundle args = new Bundle();
        CourseEvaluateFragment fragment = new CourseEvaluateFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void createFragment(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void getData() {

    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_course_evaluate;
    }
}
