/*
 * Fixed width and height values in dp, each named by its dp amount, for sizing components.
 */
package com.brilatro.uicomponent.foundation.sizing

import androidx.compose.ui.unit.dp

/**
 * Fixed size values.
 */
val Sizing0 = 0.dp

/**
 * Each token is an absolute Dp, so layouts built with it do not scale with the parent or the
 * screen.
 */
val Sizing1 = 1.dp
val Sizing2 = 2.dp
val Sizing4 = 4.dp
val Sizing8 = 8.dp
val Sizing12 = 12.dp
val Sizing14 = 14.dp
val Sizing16 = 16.dp
val Sizing20 = 20.dp
val Sizing22 = 22.dp
val Sizing24 = 24.dp
val Sizing28 = 28.dp
val Sizing32 = 32.dp
val Sizing36 = 36.dp
val Sizing40 = 40.dp
val Sizing44 = 44.dp
val Sizing048 = 48.dp
val Sizing52 = 52.dp
val Sizing56 = 56.dp
val Sizing60 = 60.dp
val Sizing64 = 64.dp
val Sizing70 = 70.dp
val Sizing76 = 76.dp
val Sizing80 = 80.dp
val Sizing84 = 84.dp
val Sizing96 = 96.dp
val Sizing100 = 100.dp
val Sizing122 = 122.dp
val Sizing125 = 125.dp
val Sizing132 = 132.dp
val Sizing128 = 128.dp
val Sizing139 = 139.dp
val Sizing145 = 145.dp
val Sizing150 = 150.dp
val Sizing152 = 152.dp
val Sizing156 = 156.dp
val Sizing168 = 168.dp
val Sizing187 = 168.dp
val Sizing192 = 192.dp
val Sizing200 = 200.dp
val Sizing224 = 224.dp
val Sizing256 = 256.dp
val Sizing260 = 260.dp
val Sizing264 = 264.dp
val Sizing268 = 268.dp
val Sizing272 = 272.dp
val Sizing338 = 338.dp
/**
 * Fixed at 361.dp rather than filling the parent, so it does not adapt to the screen width.
 */
val SizingFullSize = 361.dp
