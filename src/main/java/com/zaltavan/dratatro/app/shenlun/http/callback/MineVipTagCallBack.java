/*
 * Receives the list of VIP tag entities once the request for them succeeds.
 */
package com.zaltavan.dratatro.app.shenlun.http.callback;

import com.zaltavan.dratatro.app.shenlun.bean.VipTagEntity;

import java.util.List;

/**
 * 获取vip价格列表
 */
public
interface MineVipTagCallBack
{

    void getVipTagSuccess(List<VipTagEntity> tagEntities);
}
