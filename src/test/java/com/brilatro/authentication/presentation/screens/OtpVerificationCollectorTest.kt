/*
 * Checks that OtpVerificationCollector sends each OTP verification state to the right effect.
 * Success and device-switch states go to the callbacks passed in, while an error only writes its
 * message into the validation state. Each callback appends one text line to events, so the list
 * records which callbacks ran, in what order and with what arguments. otpState and validationState
 * are Compose states shared with the collector, and each test reads them back after its awaited
 * emit calls return.
 */
package com.brilatro.authentication.presentation.screens

import androidx.compose.runtime.mutableStateOf
import com.brilatro.account.domain.entity.User
import com.brilatro.account.domain.entity.UserSubscriptionType
import com.brilatro.authentication.presentation.uiSates.OtpVerificationUiState
import com.brilatro.otherFeatures.model.onepass.OneDeviceResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class OtpVerificationCollectorTest {

    /**
     * Each callback appends one line here, such as "success true 7", so a test can compare the
     * full ordered list of calls.
     */
    private val events = mutableListOf<String>()
    /**
     * Seeded with "4821" so the warning's argument can be recognised: the first test expects
     * "device warning 4821", so the collector must hand this OTP value to the warning callback.
     */
    private val otpState = mutableStateOf("4821")
    /**
     * Starts null. The error test expects the collector to write the message here, and the first
     * test expects it to stay null when no error arrives.
     */
    private val validationState = mutableStateOf<String?>(null)
    private val collector = OtpVerificationCollector(
        onLoginSuccess = { registrationNeeded, user -> events += "success $registrationNeeded ${user.id}" },
        switchDeviceError = { events += "device error" },
        switchDeviceWarning = { code -> events += "device warning $code" },
        otpState = otpState,
        validationErrorState = validationState,
    )

    /**
     * Only id 7 reaches an assertion, where it appears in the success line as "success true 7".
     */
    private val user = User(
        id = 7, name = " ", firstName = " ", lastName = "", imageUrl = null, email = null,
        phoneNumber = "+966500000001", gender = null, nationalId = null, referral = null,
        creditAmount = 0.0, subscriptionType = UserSubscriptionType.NotSubscribed
    )
    /**
     * Passed with both device-switch states, but none of its fields appear in the expected events.
     */
    private val device = OneDeviceResponse("30", "1", "Pixel", "2026-01-01T00:00:00.000000Z", emptyList())

    @Test
    fun successAndDeviceSwitchGoToTheirCallbacks() = runBlocking {
        collector.emit(OtpVerificationUiState.Success(registrationNeeded = true, user = user))
        collector.emit(OtpVerificationUiState.SwitchDeviceWarning(device))
        collector.emit(OtpVerificationUiState.SwitchDeviceError(device))
        // The whole list must match, so each of the three states triggered only its own callback,
        // once, in emit order.
        assertEquals(listOf("success true 7", "device warning 4821", "device error"), events)
        assertNull(validationState.value)
    }

    @Test
    fun errorShowsItsMessageWithoutNavigating() = runBlocking {
        collector.emit(OtpVerificationUiState.Error("The code is invalid."))
        assertEquals("The code is invalid.", validationState.value)
        // An error must not call any callback, so nothing is recorded.
        assertEquals(emptyList<String>(), events)
    }
}
