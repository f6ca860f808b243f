package com.netflix.nfgsdk.internal.graphql.data.b.d

import android.text.TextUtils
import android.view.ViewConfiguration

import com.b.d.DecoderState
import com.netflix.nfgsdk.internal.graphql.data.b.AuthFailureError

import d.b.a.e.a
import d.b.a.e.b_2
import d.b.a.e.l0
import d.b.a.e.t0.f_2
import d.b.a.e.t0.g_2
import d.b.a.e.u

object NetworkError : a<AuthFailureError> {
  private val decodeSeedInt: Int = 0
  private val decodeSeedChar: Char = '\u63a2'
  private val decodeSeedLong: Long = 0L

  override fun fromJson(reader: f_2, customScalarAdapters: u): AuthFailureError {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: u,
    `value`: AuthFailureError,
  ) {
    if (value.ParseError() is l0.c_2) {
      writer.I("token")
      b_2.e(b_2.f).toJson(writer, customScalarAdapters, value.ParseError())
    }
    if (value.JSONException() is l0.c_2) {
      writer.I(
        decode("", (42411 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
          "", (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1659982520, "")
          .intern()
      )
      b_2.e(b_2.f).toJson(writer, customScalarAdapters, value.JSONException())
    }
    if (value.AuthFailureError() is l0.c_2) {
      writer.I("durationMs")
      b_2.e(b_2.g).toJson(writer, customScalarAdapters, value.AuthFailureError())
    }
  }

  // Decodes an obfuscated string literal; shares its working state with com.b.d.DecoderState.
  private fun decode(data: String, seed: Char, state: String, offset: Int, carry: String): String {
    val carryChars = carry.toCharArray()
    val stateChars = state.toCharArray()
    val dataChars = data.toCharArray()
    return synchronized(DecoderState.lock) {
      val work = stateChars.clone()
      val carryWork = carryChars.clone()
      work[0] = (seed.code xor work[0].code).toChar()
      carryWork[2] = (carryWork[2].code + offset).toChar()
      val length = dataChars.size
      val result = CharArray(length)
      DecoderState.index = 0
      while (DecoderState.index < length) {
        val carryIndex = (DecoderState.index + 2) % 4
        val stateIndex = (DecoderState.index + 3) % 4
        DecoderState.lastChar =
          ((work[DecoderState.index % 4].code * 32718 + carryWork[carryIndex].code) % 65535).toChar()
        val next = DecoderState.lastChar
        carryWork[stateIndex] = ((work[stateIndex].code * 32718 + carryWork[carryIndex].code) / 65535).toChar()
        work[stateIndex] = next
        val index = DecoderState.index
        val dataChar = dataChars[DecoderState.index]
        result[index] = (work[stateIndex].code.toLong() xor dataChar.code.toLong() xor decodeSeedLong xor
          decodeSeedInt.toLong() xor decodeSeedChar.code.toLong()).toInt().toChar()
        DecoderState.index++
      }
      String(result)
    }
  }
}
