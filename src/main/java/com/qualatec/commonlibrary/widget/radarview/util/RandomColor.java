package com.qualatec.commonlibrary.widget.radarview.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class RandomColor {
    private HashMap<Integer, Integer> BrightColor = new HashMap<>();
    private HashMap<Integer, Integer> LightColor = new HashMap<>();

    public RandomColor() {

        initLightColors();
    }

    private void initLightColors() {
        // Every palette color starts with a usage count of 0; randomColor raises it by one each
        // time the color is returned.
        LightColor.put(-1552832, 0);
        LightColor.put(-5552196, 0);
        LightColor.put(-8497214, 0);
        LightColor.put(-9203714, 0);
        LightColor.put(-14043402, 0);
        LightColor.put(-14235942, 0);
        LightColor.put(-6501275, 0);
        LightColor.put(-2825897, 0);
        LightColor.put(-13784, 0);
        LightColor.put(-36797, 0);
        LightColor.put(-7508381, 0);
    }


    /**
     * Picks a random color, preferring the ones that have been handed out least often.
     */
    public int randomColor() {
        List<Integer> keys = new ArrayList<>(LightColor.keySet());
        Integer colorkey;
        // key is the highest usage count a draw may have; it starts at 0 so unused colors win first.
        int count = 0, key = 0;
        while (true) {
            colorkey = keys.get(new Random().nextInt(keys.size()));
            count++;
            // After as many draws as there are colors, each further draw accepts one more use, so
            // the loop ends once key reaches the lowest count.
            if (count > keys.size()) {
                key++;
            }
            if (LightColor.get(colorkey) <= key) {
                LightColor.put(colorkey, LightColor.get(colorkey) + 1);
                return colorkey;
            }
        }
    }


}
