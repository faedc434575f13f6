/*
 * Lists the eight directions a linear gradient can run toward.
 */
package com.caltalor.androidapp.AAChartCoreLib.AATools;

/**
 * 方向是枚举常量的集合
 */
public enum AALinearGradientDirection {
    ToTop,
    ToBottom,
    ToLeft,
    ToRight,
    ToTopLeft,
    ToTopRight,
    ToBottomLeft,
    ToBottomRight
}
