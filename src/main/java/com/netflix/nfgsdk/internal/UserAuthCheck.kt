/*
 * Base class for checks of the user's sign-in state. A subclass reaches its collaborators through
 * the protected getters and implements checkUserAuth. checkUserAuth returns nothing, so the caller
 * learns the outcome only through the Callback it passes in.
 */
package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Base for user auth checks. It holds the game app context, platform, user agent and game session
 * given at construction and exposes them to subclasses through the protected getters.
 */
abstract class UserAuthCheck
{
    private val gameAppContext: GameAppContext
    private val netflixPlatform: NetflixPlatform
    private val userAgent: UserAgent
    private val gameSession: com.netflix.nfgsdk.internal.i.GameSession

    // All four fields are set once here and never reassigned. Their Kotlin types are non-null, so
    // the getters never return null.
    constructor(
        context: Context,
        gameAppContext: GameAppContext,
        netflixPlatform: NetflixPlatform,
        userAgent: UserAgent ,
        gameSession: com.netflix.nfgsdk.internal.i.GameSession)
    {
        this.gameAppContext = gameAppContext
        this.netflixPlatform = netflixPlatform
        this.userAgent = userAgent
        this.gameSession = gameSession
    }

    protected fun getGameAppContext(): GameAppContext
    {
        return gameAppContext
    }

    protected fun getUserAgent(): UserAgent
    {
        return userAgent
    }

    protected fun getNetflixPlatform(): NetflixPlatform
    {
        return netflixPlatform
    }

    protected fun getGameSession(): com.netflix.nfgsdk.internal.i.GameSession
    {
        return gameSession
    }

    // Implementations report the outcome through onCheckUserAuth, with a status code and an
    // optional log reason.
    abstract fun checkUserAuth(callback: Callback)

    interface Callback {
        // statusCode is always given, while logReason may be null.
        fun onCheckUserAuth(
            statusCode: StatusCode,
            logReason: String?)
    }
}
