/*
 * MZBannerView calls createViewHolder once for each page it instantiates.
 */
package com.qualatec.commonlibrary.mzbanner;

/**
 * 为Banner的每一页创建一个MZViewHolder
 */
public interface MZHolderCreator<VH extends MZViewHolder<?>> {

    VH createViewHolder();
}
