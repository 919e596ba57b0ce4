/*
 * Immutable event carrying one GoodsAddressBean, nested in OrderInfoEntity.ResultBean. The bean is
 * passed in at construction and returned as it is, with no copy.
 */
package com.zaltavan.dratatro.event;

import com.zaltavan.dratatro.entity.OrderInfoEntity;

public class SelectedAddressEvent {
    private OrderInfoEntity.ResultBean.GoodsAddressBean goodsAddress;

    public SelectedAddressEvent(OrderInfoEntity.ResultBean.GoodsAddressBean goodsAddress) {
        this.goodsAddress = goodsAddress;
    }

    public OrderInfoEntity.ResultBean.GoodsAddressBean getGoodsAddress() {
        return goodsAddress;
    }
}
