// Replacement for Fragmentation's ISupportFragment (library not served): what the delegates ask of a support fragment.
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {
    SupportFragmentDelegate getSupportDelegate();

    void onLazyInitView(Bundle savedInstanceState);

    boolean onBackPressedSupport();

    void onFragmentResult(int requestCode, int resultCode, Bundle data);
}
