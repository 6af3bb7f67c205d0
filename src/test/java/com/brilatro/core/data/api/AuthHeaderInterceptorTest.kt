/*
 * Tests AuthHeaderInterceptor by sending real requests through an OkHttpClient to a local
 * StubBackend. A second interceptor, added after it, captures each request as it leaves, so the
 * test sees the headers AuthHeaderInterceptor set. The test class registers itself on the default
 * EventBus to collect UnauthorizedEvent posts. setUp resets the Appsharedpref singleton and sets
 * Arabic as the language, so each test starts from known preferences.
 */
package com.brilatro.core.data.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.brilatro.application.BrilaTroApplication
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.core.data.local.Globals
import com.brilatro.stubs.backend.StubBackend
import com.brilatro.utils.UnauthorizedEvent
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthHeaderInterceptorTest {

    private lateinit var server: StubBackend
    private val received = mutableListOf<UnauthorizedEvent>()
    /**
     * The last request captured after AuthHeaderInterceptor ran; each call overwrites it.
     */
    private var sent: Request? = null

    @Subscribe
    fun onUnauthorized(event: UnauthorizedEvent) {
        received.add(event)
    }

    /**
     * Lazy, so the client is built on first use. OkHttp runs application interceptors in the order
     * added, so the capturing one sees AuthHeaderInterceptor's changes.
     */
    private val client by lazy {
        OkHttpClient.Builder()
            .addInterceptor(AuthHeaderInterceptor())
            .addInterceptor { chain -> chain.request().also { sent = it }.let(chain::proceed) }
            .build()
    }

    @Before
    fun setUp() {
        // Clears the private static mInstance by reflection, so the next getInstance call creates
        // a new instance instead of returning one from an earlier test.
        Appsharedpref::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        val context = ApplicationProvider.getApplicationContext<Application>()
        BrilaTroApplication.updateApplicationContext(context)
        Appsharedpref.getInstance(context).language = Globals.ARABIC_LANGUAGE_ID
        // Port 0 lets the system choose a free port, and baseUrl() supplies the address to the
        // requests.
        server = StubBackend.start(0)
        // Registering here and unregistering in tearDown keeps the subscriber from receiving
        // events after its test ends.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        server.stop()
    }

    /**
     * Returns only the status code. use closes the response once the code has been read.
     */
    private fun get(path: String, optOutOfLanguage: Boolean = false) =
        client.newCall(
            Request.Builder().url(server.baseUrl() + path)
                .apply { if (optOutOfLanguage) header("x-no-lang-prefixes", "0") }
                .build()
        ).execute().use { it.code }

    @Test
    fun guestRequestsCarryClientAndLanguageHeadersButNoToken() {
        get("v2/categories")
        val request = sent!!
        assertEquals("plain", request.header("X-Error-Format"))
        assertEquals("application/json", request.header("Accept"))
        assertEquals("android, SampleApp - 5.0.0203", request.header("User-Agent"))
        assertNull(request.header("Authorization"))
        // A request that sets no x-no-lang-prefixes of its own is expected to go out with "1" and
        // the stored language id.
        assertEquals("1", request.header("x-no-lang-prefixes"))
        assertEquals("${Globals.ARABIC_LANGUAGE_ID}", request.header("x-lang-id"))

        get("v2/categories", optOutOfLanguage = true)
        // When the caller sets x-no-lang-prefixes to "0", the request is expected to carry no
        // x-lang-id.
        assertNull(sent!!.header("x-lang-id"))
    }

    @Test
    fun unknownTokenIsSentAsBearerAndItsUnauthorizedAnswerPostsTheEvent() {
        // A token the stub backend does not accept, so the auth/me call answers 401.
        Appsharedpref.getInstance(BrilaTroApplication.context).token = "expired-token"

        assertEquals(401, get("v2/user/auth/me"))

        assertEquals("Bearer expired-token", sent!!.header("Authorization"))
        // One 401 posts exactly one event, and that event is the shared instance returned by
        // UnauthorizedEvent.instance().
        assertEquals(1, received.size)
        assertSame(UnauthorizedEvent.instance(), received.single())
    }
}
