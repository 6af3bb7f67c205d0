/*
 * Renders a configurable bottom-sheet overlay in Jetpack Compose. Overlay chooses between two
 * paths: a modal sheet when the configuration marks the overlay standalone, or a scaffold sheet
 * laid over a dimmed, tap-to-close scrim. Both paths share one standard sheet state, and every
 * close goes through hiding that state and then calling onDismiss. OverlayElements builds the
 * sheet body from the content model by stacking the background, the header, close and title strip,
 * the default image and texts, caller-supplied composables or views, and the buttons.
 * OverlayButton maps a button type to one of three button styles, and every button click hides the
 * sheet before running its own action.
 */
package com.brilatro.overlay.ui

import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import com.brilatro.overlay.R
import com.brilatro.overlay.data.ButtonType
import com.brilatro.overlay.data.OverlayBackground
import com.brilatro.overlay.data.OverlayButton
import com.brilatro.overlay.data.OverlayConfiguration
import com.brilatro.overlay.data.OverlayContentModel
import com.brilatro.overlay.data.OverlayText
import com.brilatro.overlay.data.Size
import com.brilatro.uicomponent.button.OnePassButton
import com.brilatro.uicomponent.button.OnePassNegativeButton
import com.brilatro.uicomponent.button.OnePassOutlinedButton
import com.brilatro.uicomponent.foundation.border.BorderRadiusL
import com.brilatro.uicomponent.foundation.sizing.sizing048
import com.brilatro.uicomponent.foundation.spacing.spacing16
import com.brilatro.uicomponent.foundation.spacing.spacing4
import com.brilatro.uicomponent.foundation.spacing.spacing8
import com.brilatro.uicomponent.foundation.theme.AppTheme
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Displays an overlay using a [BottomSheetScaffold], or a [ModalBottomSheet] for standalone overlays.
 *
 * The overlay's content and behavior are customized using the provided [overlayContentModel] and [overlayConfiguration].
 * The overlay will expand and collapse based on user interaction, and can be dismissed by dragging or tapping outside of it.
 *
 * @param overlayContentModel The model defining the overlay's content,
 *   including elements like text, images, and buttons.
 * @param overlayConfiguration The configuration for the overlay's size, behavior, and appearance.
 * @param onDismiss Callback invoked when the overlay is dismissed (e.g., by dragging or tapping outside).
 * @param containerModifier Modifier for the container that holds the [BottomSheetScaffold].
 * @param configuration The same as [overlayConfiguration], under the name most screens pass; it wins.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Overlay(
    overlayContentModel: OverlayContentModel,
    overlayConfiguration: OverlayConfiguration = OverlayConfiguration(),
    onDismiss: () -> Unit = {},
    containerModifier: Modifier = Modifier,
    configuration: OverlayConfiguration = overlayConfiguration,
) {
    // Scope for the suspend hide() calls launched from the click and back handlers; it is tied to
    // this composition, so pending hides are cancelled when Overlay leaves it.
    val coroutineScope = rememberCoroutineScope()
    // Starts Expanded so the sheet shows on first composition. skipHiddenState = false lets the
    // state reach Hidden, which hide() needs and which the visibility watcher below depends on.
    val sheetState = rememberStandardBottomSheetState(
        initialValue = SheetValue.Expanded,
        skipHiddenState = false,
    )
    // Wraps the same sheetState, so the scaffold and all close handlers read and change one shared
    // state.
    val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)

    // Derives the sheet size from the configuration. The same modifier goes on the sheet itself
    // and, with the top padding added, on the content column inside it.
    val overlaySizeModifier = when (configuration.size) {
        Size.FULL -> Modifier.fillMaxSize()
        Size.WRAP -> Modifier.fillMaxWidth()
        // Half the screen height in dp, using integer division: a 731 dp tall screen gives 365 dp.
        Size.HALF ->
            Modifier.height((LocalConfiguration.current.screenHeightDp / 2).dp)

        // Uses the caller-supplied overLayHeight as a fixed height.
        Size.CUSTOM -> Modifier.height(
            configuration.overLayHeight,
        )
    }
    // Turns visibility into a flow keyed on sheetState, so the effect restarts only if the state
    // object changes. Whenever the sheet stops being visible, for example after a swipe down,
    // onDismiss is called.
    LaunchedEffect(sheetState) {
        snapshotFlow { sheetState.isVisible }
            .collect { isVisible ->
                if (!isVisible) {
                    onDismiss()
                }
            }
    }
    // Intercepts back presses only while the sheet is visible. Once it is hidden, back presses
    // reach whichever handler is registered further out.
    BackHandler(sheetState.isVisible) {
        // hide() suspends until the hide animation ends, and the visibility watcher then calls
        // onDismiss once the sheet has gone.
        coroutineScope.launch {
            sheetState.hide()
        }
    }
    // Standalone overlays use a modal sheet that draws its own scrim. Otherwise the sheet is drawn
    // inside containerModifier's box, over the caller's content.
    if (configuration.isStandaloneOverlay) {

        // skipPartiallyExpanded opens the modal straight to full expansion. Tapping its scrim or
        // swiping it away reaches onDismiss through onDismissRequest. A Color background becomes
        // the container colour; any other background falls back to the palette's base colour.
        val modalSheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
        )
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = overlaySizeModifier.semantics { },
            sheetState = modalSheetState,
            shape = RoundedCornerShape(topStart = BorderRadiusL, topEnd = BorderRadiusL),
            containerColor = (overlayContentModel.background as? OverlayBackground.Color)?.backgroundColor
                ?: MaterialTheme.onePassColorsPalette.base,
            scrimColor = Color.Black.copy(alpha = configuration.backgroundAlpha),
            dragHandle = null,
        ) {
            // hideOverlay hides the modal's state and then calls onDismiss. It is shared by the
            // close icon and every button.
            OverlayElements(
                overlayContentModel,
                overlaySizeModifier.padding(top = configuration.overLayTopPadding),
                hideOverlay = {
                    coroutineScope.launch {
                        modalSheetState.hide()
                        onDismiss()
                    }
                },
            )
        }
    } else {

        // Fills the container, so the touch blocker and the scaffold both cover the whole area
        // given by containerModifier.
        Box(modifier = containerModifier.fillMaxSize()) {
            // Composed only while the sheet shows, so once it is hidden, touches reach the content
            // behind again.
            if (sheetState.isVisible) {
                // Consumes touches aimed at the content behind the sheet.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable { },
                )
            }
            // sheetSwipeEnabled follows isDraggable, so a non-draggable overlay closes only
            // through the scrim, the close icon, a button or back. The scaffold's own container is
            // transparent, and the sheet takes a Color background the same way as the modal path.
            // sheetPeekHeight sets the collapsed height.
            BottomSheetScaffold(
                sheetContent = {
                    OverlayElements(
                        overlayContentModel,
                        overlaySizeModifier.padding(top = configuration.overLayTopPadding),
                        hideOverlay = {
                            coroutineScope.launch {
                                sheetState.hide()
                            }
                        },
                    )
                },
                modifier = Modifier.fillMaxSize().semantics { },
                scaffoldState = scaffoldState,
                sheetPeekHeight = sheetPeekHeight,
                sheetShape = RoundedCornerShape(topStart = BorderRadiusL, topEnd = BorderRadiusL),
                sheetContainerColor = (
                    overlayContentModel.background
                        as? OverlayBackground.Color
                    )?.backgroundColor ?: MaterialTheme.onePassColorsPalette.base,
                sheetDragHandle = null,
                sheetSwipeEnabled = configuration.isDraggable,
                containerColor = Color.Transparent,
            ) {
                // The scaffold body acts as the scrim: a black fill faded by backgroundAlpha,
                // where 0.5 gives half-opaque black. It is drawn only while the sheet is visible.
                if (sheetState.isVisible) {
                    Row(
                        modifier = Modifier
                            .alpha(configuration.backgroundAlpha)
                            .fillMaxSize()
                            .background(Color.Black)
                            .clickable(
                                interactionSource = remember {
                                    // Remembered so the same interaction source survives
                                    // recomposition. indication = null keeps the scrim tap free of
                                    // a ripple.
                                    MutableInteractionSource()
                                },
                                indication = null,
                            ) {
                                // Tapping the scrim hides the sheet, and the visibility watcher
                                // then reports the dismissal.
                                coroutineScope.launch {
                                    sheetState.hide()
                                }
                            },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {}
                }
            }
        }
    }
}

/**
 * Lays out the sheet body. modifier carries the overlay size and top padding and is applied only
 * to the content column, not to the header strip above it. hideOverlay returns the Job launched to
 * hide the sheet and is passed down to Close and to every button.
 */
@Composable
private fun OverlayElements(
    overlayContentModel: OverlayContentModel,
    modifier: Modifier,
    hideOverlay: (() -> Job)? = null,
) {
    // Background is drawn first in this Box, so the column sits on top of it.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Background(overlayContentModel.background)
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Header, Close and Title share one Box and overlap, drawn in that order. Each fills
            // the width and aligns itself within it.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart,
            ) {
                Header(text = overlayContentModel.header)

                Close(
                    close = overlayContentModel.showCloseIcon,
                    onClose = hideOverlay,
                )

                Title(toolbarTitle = overlayContentModel.toolbarTitle)
            }
            // Uses the model's horizontal alignment for images, texts and buttons, and centres
            // them when it is null.
            Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = overlayContentModel.contentAlignment ?: Alignment.CenterHorizontally,
            ) {
                // Passes the image resource, the image URL and both texts; any that are absent
                // render nothing.
                DefaultElements(
                    image = overlayContentModel.imageResId,
                    imageUrl = overlayContentModel.imageUrl,
                    title = overlayContentModel.title,
                    description = overlayContentModel.description,
                    defaultImage = overlayContentModel.defaultImageResId ?: 0,
                )
                // Caller composables and an Android View come after the default elements and
                // before the buttons.
                CustomComposable(overlayContentModel.content)
                CustomView(overlayContentModel.view)

                // A non-empty button list replaces positiveButton entirely, while the negative
                // button below is drawn in both cases. An empty list is treated the same as null.
                if (!overlayContentModel.buttons.isNullOrEmpty()) {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = spacing8),
                    ) {
                        // Each list button defaults to POSITIVE when it has no type. For example,
                        // the three-button preview draws two filled buttons and one outlined
                        // button.
                        items(overlayContentModel.buttons) { button ->
                            OverlayButton(
                                button = button,
                                hideOverlay = hideOverlay,
                                buttonType = button.type ?: ButtonType.POSITIVE,
                            )
                        }
                    }
                } else {
                    // A null positiveButton draws nothing, because OverlayButton checks for null.
                    OverlayButton(
                        button = overlayContentModel.positiveButton,
                        hideOverlay = hideOverlay,
                        buttonType = overlayContentModel.positiveButton?.type ?: ButtonType.POSITIVE,
                    )
                }
                // The negative slot defaults to NEGATIVE styling, but a negative button typed
                // OUTLINED is drawn outlined instead, as in the light preview.
                OverlayButton(
                    button = overlayContentModel.negativeButton,
                    hideOverlay = hideOverlay,
                    buttonType = overlayContentModel.negativeButton?.type ?: ButtonType.NEGATIVE,
                )
                // Leaves contentSpacerHeight of empty space below the last button.
                Spacer(modifier = Modifier.height(contentSpacerHeight))
            }
        }
    }
}

/**
 * Draws image backgrounds that fill the sheet behind the content. Color backgrounds and null fall
 * to the else branch, because the sheet's container colour already carries the colour.
 */
@Composable
private fun Background(overlayBackground: OverlayBackground?) {
    when (overlayBackground) {
        is OverlayBackground.Drawable -> {
            Image(
                painter = painterResource(overlayBackground.drawableRes),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
        }

        is OverlayBackground.Url -> {
            // Loads the URL asynchronously and crops it to fill the area while keeping its aspect
            // ratio.
            AsyncImage(
                contentDescription = null,
                model = overlayBackground.backgroundUrl,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }

        else -> Unit
    }
}

/**
 * Shows the close icon at the top end when close is true. A tap invokes onClose, which launches
 * the hide and dismiss, and does nothing if onClose is null.
 */
@Composable
private fun Close(
    close: Boolean,
    onClose: (() -> Job)?,
) {
    if (close) {
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(overlayIconPadding),
            contentAlignment = Alignment.TopEnd,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_close_grey),
                contentDescription = null,
                modifier = Modifier
                    .size(overlayCloseIconSize)
                    .clickable {
                        onClose?.invoke()
                    },
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface),
            )
        }
    }
}

/**
 * Draws the toolbar title when it is present. It uses the title's own alignment or top-start by
 * default, and its own style or headlineSmall. Unlike the other pieces, this function is public.
 */
@Composable
fun Title(toolbarTitle: OverlayText?) {
    if (toolbarTitle != null) {
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(overlayIconPadding),
            contentAlignment = toolbarTitle.alignment ?: Alignment.TopStart,
        ) {
            Text(
                text = toolbarTitle.text,
                color = MaterialTheme.onePassColorsPalette.neutral900,
                style = toolbarTitle.textStyle ?: MaterialTheme.typography.headlineSmall,
            )
        }
    }
}

/**
 * Draws the header text on a surface-coloured strip padded above and below. The Text's align
 * modifier places it bottom-centre, overriding the Box's top-start alignment.
 */
@Composable
private fun Header(text: String?) {
    if (text != null) {
        Surface(
            modifier = Modifier.semantics { },
            color = MaterialTheme.colorScheme.surface,
            contentColor = MaterialTheme.colorScheme.onSurface,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = overlayHeaderPadding,
                        bottom = overlayHeaderPadding,
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                Text(
                    text = text,
                    modifier = Modifier.align(Alignment.BottomCenter),
                    style = MaterialTheme.typography.headlineLarge,
                )
            }
        }
    }
}

/**
 * Every argument is optional and skipped when null. A resource image and a URL image can both
 * appear, one above the other, each sized to overlayIconSize. Title and description default to
 * centred text: the title uses h4 and neutral900, the description uses bodyDefaultRegular and
 * neutral700.
 */
@Composable
private fun DefaultElements(
    image: Int?,
    imageUrl: String?,
    title: OverlayText?,
    description: OverlayText?,
    defaultImage: Int,
) {
    image?.let {
        Image(
            painter = painterResource(it),
            contentDescription = "Image Overlay",
            modifier = Modifier
                .size(overlayIconSize)
                .padding(bottom = overlayIconPadding),
        )
    }
    imageUrl?.let {
        // rememberAsyncImagePainter shows defaultImage as its error painter when the URL fails to
        // load.
        Image(
            painter =
            rememberAsyncImagePainter(
                model = it,
                error = if (defaultImage != 0) painterResource(defaultImage) else null,
            ),
            contentDescription = "Image Overlay",
            modifier = Modifier
                .size(overlayIconSize)
                .padding(bottom = overlayIconPadding),
        )
    }

    title?.let {
        Text(
            text = it.text,
            modifier = Modifier
                .padding(horizontal = contentPadding)
                .padding(bottom = spacing8)
                .fillMaxWidth(),
            color = MaterialTheme.onePassColorsPalette.neutral900,
            style = it.textStyle ?: MaterialTheme.onePassTypography.h4,
            textAlign = it.textAlign ?: TextAlign.Center,
        )
    }
    description?.let {
        Text(
            text = it.text,
            modifier = Modifier
                .padding(horizontal = contentPadding)
                .padding(bottom = spacing8)
                .fillMaxWidth(),
            color = MaterialTheme.onePassColorsPalette.neutral700,
            style = it.textStyle ?: MaterialTheme.onePassTypography.bodyDefaultRegular,
            textAlign = it.textAlign ?: TextAlign.Center,
        )
    }
}

/**
 * Runs the caller's composable in place inside the content column; null adds nothing.
 */
@Composable
private fun CustomComposable(composable: (@Composable (() -> Unit))?) {
    composable?.invoke()
}

/**
 * Hosts the given View. The factory returns that same instance, so the View must not already have
 * a parent, because an Android View can sit in only one parent at a time.
 */
@Composable
private fun CustomView(view: View? = null) {
    if (view != null) {
        AndroidView(factory = { view })
    }
}

/**
 * Chooses the style by checking OUTLINED first and NEGATIVE second, against both the button's own
 * type and the buttonType argument, so either one set to OUTLINED wins. Anything else, including
 * null, gives the filled button. In every style the click launches the hide first and runs the
 * button's action straight after, without waiting for the hide to finish.
 */
@Composable
internal fun OverlayButton(
    button: OverlayButton?,
    hideOverlay: (() -> Job)? = null,
    buttonType: ButtonType? = null,
) {
    if (button != null) {
        when {
            button.type == ButtonType.OUTLINED || buttonType == ButtonType.OUTLINED -> {
                OnePassOutlinedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(sizing048)
                        .padding(horizontal = contentPadding),
                    onClick = {
                        hideOverlay?.invoke()
                        button.onClick?.invoke()
                    },
                    content = {
                        Text(
                            text = button.text,
                            style = MaterialTheme.onePassTypography.bodySmallRegular,
                        )
                    },
                )
            }

            button.type == ButtonType.NEGATIVE || buttonType == ButtonType.NEGATIVE -> {
                OnePassNegativeButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(sizing048)
                        .padding(horizontal = contentPadding),
                    onClick = {
                        hideOverlay?.invoke()
                        button.onClick?.invoke()
                    },
                    content = {
                        Text(
                            text = button.text,
                            color = MaterialTheme.onePassColorsPalette.neutral700,
                            style = MaterialTheme.onePassTypography.bodySmallRegular,
                        )
                    },
                )
            }

            else -> {
                // Unlike the other two styles, padding comes before height here, so spacing16
                // surrounds the button on every side and sizing048 applies inside that padding.
                // isEnabled is honoured only by this style.
                OnePassButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(spacing16)
                        .height(sizing048),
                    onClick = {
                        hideOverlay?.invoke()
                        button.onClick?.invoke()
                    },
                    enabled = button.isEnabled,
                    content = {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(spacing4),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The optional icon resource sits to the left of the text. The
                            // weighted text takes the remaining width and centres itself within
                            // it.
                            button.icon?.let { icon ->
                                Image(
                                    painter = painterResource(icon),
                                    contentDescription = "icon",
                                )
                            }
                            Text(
                                text = button.text,
                                modifier = Modifier
                                    .weight(1f)
                                    .wrapContentWidth(Alignment.CenterHorizontally),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.onePassTypography.bodySmallRegular,
                            )
                        }
                    },
                )
            }
        }
    }
}

/**
 * Previews a scaffold overlay with every optional element set: header, toolbar title, close icon,
 * texts, an extra element, and a positive plus outlined button pair.
 */
@Preview(showBackground = true)
@Composable
private fun OverlayContentLightPreview() {
    AppTheme {
        val positiveOverlayButton = OverlayButton(
            "Positive",
            buttonType = ButtonType.POSITIVE,
        ) {}
        val outLineOverlayButton = OverlayButton(
            "Outline",
            buttonType = ButtonType.OUTLINED,
        ) {}
        val overlayContentData = OverlayContentModel(
            header = "This is a header",
            background = OverlayBackground.Color(MaterialTheme.onePassColorsPalette.base),
            toolbarTitle = OverlayText(text = "This is a title"),
            isCloseButtonVisible = true,
            title = OverlayText("This is second title"),
            description = OverlayText("This is a Description"),
            contentAlignment = Alignment.Start,
            positiveButton = positiveOverlayButton,
            negativeButton = outLineOverlayButton,
            extraElements = {
                Text(text = "This is an extra Element")
            },
        )
        Overlay(
            overlayContentModel = overlayContentData,
        )
    }
}

/**
 * Previews the standalone modal path in dark theme with only a header and one positive button.
 */
@PreviewLightDark
@Composable
private fun OverlayContentDarkHeaderPreview() {
    AppTheme(
        darkTheme = true,
    ) {
        val positiveOverlayButton = OverlayButton(
            "Positive",
            buttonType = ButtonType.POSITIVE,
        ) {}
        val overlayContentData = OverlayContentModel(
            header = "This is a header",
            background = OverlayBackground.Color(MaterialTheme.onePassColorsPalette.base),
            positiveButton = positiveOverlayButton,
        )
        Overlay(
            overlayContentData,
            overlayConfiguration = OverlayConfiguration(
                isStandaloneOverlay = true,
            ),
        )
    }
}

/**
 * Previews the standalone path in dark theme with texts, the close icon, start alignment and an
 * extra element.
 */
@PreviewLightDark
@Composable
private fun OverlayContentDarkPreview() {
    AppTheme(
        darkTheme = true,
    ) {
        val positiveOverlayButton = OverlayButton(
            "Positive",
            buttonType = ButtonType.POSITIVE,
        ) {}
        val overlayContentData = OverlayContentModel(
            background = OverlayBackground.Color(MaterialTheme.onePassColorsPalette.base),
            isCloseButtonVisible = true,
            title = OverlayText("This is second title"),
            description = OverlayText("This is a Description"),
            contentAlignment = Alignment.Start,
            positiveButton = positiveOverlayButton,
            extraElements = {
                Text(text = "This is an extra Element")
            },
        )
        Overlay(
            overlayContentData,
            overlayConfiguration = OverlayConfiguration(
                isStandaloneOverlay = true,
            ),
        )
    }
}

/**
 * Previews the button-list path: three list buttons replace positiveButton, and the content has 70
 * dp of top padding.
 */
@Preview(showBackground = true)
@Composable
private fun BottomSheetPreview() {
    AppTheme {
        val listOfButtons = listOf(

            OverlayButton(
                "Positive",
                buttonType = ButtonType.POSITIVE,
            ) {},
            OverlayButton(
                "Positive",
                buttonType = ButtonType.POSITIVE,
            ) {},
            OverlayButton(
                "Positive",
                buttonType = ButtonType.OUTLINED,
            ) {},
        )

        val overlayContentData = OverlayContentModel(
            background = OverlayBackground.Color(MaterialTheme.onePassColorsPalette.base),
            isCloseButtonVisible = true,
            title = OverlayText("Overlay title"),
            description = OverlayText("Overlay description"),
            listOfButtons = listOfButtons,
        )
        Overlay(
            overlayContentData,
            overlayConfiguration = OverlayConfiguration(overLayTopPadding = 70.dp),
        )
    }
}
