/*
 * Shows a one-off snackbar whose colours depend on whether the message reports success or an
 * error. The caller owns the show flag: when it is true, the effect queues the message and then
 * calls back with false so the caller clears the flag.
 */
package com.brilatro.uicomponent.snackbar

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.brilatro.uicomponent.foundation.theme.onePassColorsPalette
import kotlinx.coroutines.launch

@Composable
fun SnackBar(message: String, showSb :  Boolean = false, isSuccess : Boolean = true, openSnackBar: (Boolean) -> Unit ){
    // Remembered so the host's queue and current snackbar survive recompositions.
    val state = remember {
        SnackbarHostState()
    }
    val coroutineScope = rememberCoroutineScope()
    SnackbarHost(hostState = state, modifier = Modifier) { data ->
        Snackbar(snackbarData = data ,
            containerColor = if(isSuccess) MaterialTheme.onePassColorsPalette.success100 else  MaterialTheme.onePassColorsPalette.error400,
            contentColor = if(isSuccess) MaterialTheme.onePassColorsPalette.success900 else  MaterialTheme.onePassColorsPalette.neutral900)
    }
    if(showSb){
        // Once the flag turns false this effect leaves composition and is cancelled, so the
        // message is shown in the remembered scope instead, which outlives it.
        LaunchedEffect(Unit){
            coroutineScope.launch {
                // Suspends until the snackbar is dismissed or times out.
                state.showSnackbar(message)
            }
            // Reset the caller's flag right away; the snackbar keeps showing in its own coroutine
            openSnackBar(false)

        }
    }
}
