/*
 * Fixed width and height values in dp, each named by its dp amount, for sizing components.
 */
package com.brilatro.uicomponent.foundation.sizing

import androidx.compose.ui.unit.dp

/**
 * Fixed size values.
 */
val sizing0 = 0.dp

/**
 * Each token is an absolute Dp, so layouts built with it do not scale with the parent or the
 * screen.
 */
val sizing1 = 1.dp
val sizing2 = 2.dp
val sizing3 = 3.dp
val sizing4 = 4.dp
val sizing8 = 8.dp
val sizing12 = 12.dp
val sizing14 = 14.dp
val sizing16 = 16.dp
val sizing20 = 20.dp
val sizing22 = 22.dp
val sizing24 = 24.dp
val sizing28 = 28.dp
val sizing32 = 32.dp
val sizing36 = 36.dp
val sizing40 = 40.dp
val sizing44 = 44.dp
val sizing048 = 48.dp
val sizing52 = 52.dp
val sizing56 = 56.dp
val sizing60 = 60.dp
val sizing64 = 64.dp
val sizing70 = 70.dp
val sizing76 = 76.dp
val sizing80 = 80.dp
val sizing080 = 80.dp
val sizing84 = 84.dp
val sizing96 = 96.dp
val sizing100 = 100.dp
val sizing122 = 122.dp
val sizing125 = 125.dp
val sizing132 = 132.dp
val sizing128 = 128.dp
val sizing139 = 139.dp
val sizing145 = 145.dp
val sizing150 = 150.dp
val sizing152 = 152.dp
val sizing156 = 156.dp
val sizing168 = 168.dp
val sizing187 = 187.dp
val sizing192 = 192.dp
val sizing200 = 200.dp
val sizing224 = 224.dp
val sizing256 = 256.dp
val sizing260 = 260.dp
val sizing264 = 264.dp
val sizing268 = 268.dp
val sizing272 = 272.dp
val sizing338 = 338.dp
/**
 * Fixed at 361.dp rather than filling the parent, so it does not adapt to the screen width.
 */
val sizingFullSize = 361.dp
