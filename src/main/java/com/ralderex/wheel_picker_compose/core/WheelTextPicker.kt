/*
 * Shows a scrollable wheel of strings and reports which one the user settles on. WheelTextPicker
 * keeps no state of its own. It passes sizing, start position, the selection layer and the
 * scroll-finished callback straight to WheelPicker, and it sets the row count to the length of the
 * list. It then supplies a content lambda that turns each row index into one Text, drawn with the
 * shared style and color.
 */
package com.ralderex.wheel_picker_compose.core

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * Selects and returns one item at a specific index from the list via scroll/drag.
 *
 * @param texts The list of texts to be selected from.
 *
 * @param rowCount The number of rows to be displayed.
 *
 * @param onScrollFinished Returns the selected index from the list when scrollFinished. Indexing starts from zero.
 *
 * @param modifier The [Modifier] to be applied to this layout.
 *
 * @param startIndex Show the pre-selected text on initialization with start index.
 *
 * @param size [DpSize] for the size of the [WheelTextPicker].
 *
 * @param style [TextStyle] state style of the text which will be applied to all texts in the list.
 *
 * @param color [Color] color of the text which will be applied to all texts in the list.
 *
 * @param selectorProperties [SelectorProperties] state properties of the selection layer.
 *
 */
@Composable
fun WheelTextPicker(
    modifier: Modifier = Modifier,
    startIndex: Int = 0,
    size: DpSize = DpSize(128.dp, 128.dp),
    texts: List<String>,
    rowCount: Int,
    style: TextStyle = MaterialTheme.typography.titleMedium,
    color: Color = LocalContentColor.current,
    selectorProperties: SelectorProperties = WheelPickerDefaults.selectorProperties(),
    onScrollFinished: (snappedIndex: Int) -> Int? = { null },
) {
    // Because count is texts.size, each index the lambda receives is looked up directly in texts,
    // so three strings give rows for indices 0, 1 and 2. maxLines = 1 stops a long string from
    // growing its row.
    WheelPicker(
        modifier = modifier,
        startIndex = startIndex,
        size = size,
        count = texts.size,
        rowCount = rowCount,
        selectorProperties = selectorProperties,
        onScrollFinished = onScrollFinished,
    ) { index ->
        Text(
            text = texts[index],
            color = color,
            maxLines = 1,
            style = style
        )
    }
}
