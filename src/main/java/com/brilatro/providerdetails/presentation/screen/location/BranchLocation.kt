/*
 * Shows a branch's location section: a title, a Google map centred on the given coordinates with a
 * single custom marker, and the address text beneath. Taps on the map and on the marker both hand
 * the branch's own coordinates to onMapClicked, so the caller gets one fixed point whatever was
 * tapped.
 */
package com.brilatro.providerdetails.presentation.screen.location

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.brilatro.R
import com.brilatro.providerdetails.presentation.components.SectionTitle
import com.brilatro.uicomponent.foundation.border.BorderWidthDefault
import com.brilatro.uicomponent.foundation.sizing.sizing256
import com.brilatro.uicomponent.foundation.spacing.spacing12
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import com.brilatro.uicomponent.foundation.theme.onePassTypography
import com.brilatro.utils.Util
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState

@Composable
fun BranchLocation(address: String, lat: Double, lng: Double ,modifier: Modifier,onMapClicked: (LatLng)->Unit) {
val location = LatLng(lat, lng)
 // The initializer runs only when the state is first remembered, setting the starting camera to
 // street-level zoom 15 over the branch.
 val cameraPositionState = rememberCameraPositionState {
  position = CameraPosition.fromLatLngZoom(location, 15f)
 }
Column (modifier, verticalArrangement = Arrangement.Top,
 horizontalAlignment = Alignment.Start) {
 SectionTitle(stringResource(R.string.location))
 // The border draws a one-dp rounded outline around the map, with corner radius spacing12.
 Box(
  modifier = Modifier
   .padding(top = spacing12)
   .border(
    width = BorderWidthDefault,
    color = MaterialTheme.onePassColorsPalette.shade0,
    shape = RoundedCornerShape(spacing12)
   ),
  contentAlignment = Alignment.TopStart
 ){
  // onMapClick receives the tapped point but ignores it and forwards the branch location instead.
  GoogleMap(
   modifier = Modifier
    .height(sizing256)
    .fillMaxWidth()
    .padding(top = spacing12),
   cameraPositionState = cameraPositionState,
   onMapClick = { onMapClicked(location)}
  ){
   // Returning false from onClick lets the map's default marker handling still run after the
   // callback fires.
   Marker(
    state = MarkerState(position = location),
    icon = Util.bitmapDescriptorFromVector(
     LocalContext.current,
     R.drawable.ic_marker
    ),
    onClick = {
     onMapClicked(location)
     false
    },
   )
  }
 }

// Placed after the Box in the Column, so the address always appears below the map.
Text(
 text = address,
 modifier = Modifier.padding(top = spacing12, end = spacing12),
 color = MaterialTheme.onePassColorsPalette.neutral500,
 style = MaterialTheme.onePassTypography.bodyDefaultRegular
)

}
}
