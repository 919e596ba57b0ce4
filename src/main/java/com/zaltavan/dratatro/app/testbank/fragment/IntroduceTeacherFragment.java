/*
 * Teacher introduction page, which only inflates fragment_introduce_teacher; the BaseHttpFragment
 * hooks createFragment, initView and getData do nothing.
 */
package com.zaltavan.dratatro.app.testbank.fragment;

import android.os.Bundle;

import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.base.BaseHttpFragment;

/**
 * 老师介绍
 */

public class IntroduceTeacherFragment extends BaseHttpFragment {


    public static IntroduceTeacherFragment newInstance() {


        IntroduceTeacherFragment fragment = new IntroduceTeacherFragment();
        // The arguments Bundle is attached but left empty, so nothing is read from it later.
        Bundle bundle = new Bundle();

        fragment.setArguments(bundle);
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
        return R.layout.fragment_introduce_teacher;
    }
}
