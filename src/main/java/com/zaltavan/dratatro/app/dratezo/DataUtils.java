/*
 * Builds ten TestBean samples with numbered titles, a count derived from a random number and a
 * type chosen from the index.
 */
package com.zaltavan.dratatro.app.dratezo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DataUtils {
    public static List<TestBean> getData() {
        List<TestBean> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            TestBean testBean = new TestBean();
            testBean.setTitle("2018国家行测真题卷（地级市）" + i);
            // A random value from 0 to 9999 is multiplied by i, so the first sample's count is
            // always "0".
            testBean.setNum("" + new Random().nextInt(10000) * i);

            // Even i gives "0" plus i (4 gives "04"); 3 and 9 give "02"; 1, 5 and 7 give "03".
            if (i % 2 == 0)
                testBean.setType("0" + i);
            else if (i % 3 == 0)
                testBean.setType("02");
            else
                testBean.setType("03");
            list.add(testBean);
        }
        return list;
    }
}
