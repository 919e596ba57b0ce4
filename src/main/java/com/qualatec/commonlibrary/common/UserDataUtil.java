package com.qualatec.commonlibrary.common;

import com.qualatec.commonlibrary.global.CommonGlobal;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.SPUtil;

/**
 * Keeps the signed-in user's data as JSON in SPUtil.
 */
public class UserDataUtil {
    private static final String KEY_USER_INFO = "user_info";

    /**
     * Never null, and neither is its result: with nothing stored, an empty user comes back.
     */
    public static UserEntity getUserInfo() {
        String json = (String) SPUtil.get(CommonGlobal.getApplicationContext(), KEY_USER_INFO, "");
        UserEntity entity = JsonMananger.jsonToBean(json, UserEntity.class);
        if (entity == null) {
            entity = new UserEntity();
        }
        if (entity.getResult() == null) {
            entity.setResult(new UserEntity.ResultBean());
        }
        return entity;
    }

    public static void updateUserInfo(UserEntity userEntity) {
        SPUtil.put(CommonGlobal.getApplicationContext(), KEY_USER_INFO, JsonMananger.beanToJson(userEntity));
    }
}
