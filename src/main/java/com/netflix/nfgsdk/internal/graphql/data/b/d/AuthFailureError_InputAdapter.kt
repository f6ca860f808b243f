/*
 * Writes an AuthFailureError input object into a request as JSON, giving each of its three
 * optional fields only when it is Optional.Present. Two of the field names are literal strings.
 * The name for the JSONException() field is computed each time by the private decode function,
 * which works under DecoderState.lock and keeps its loop state in DecoderState's index and
 * lastChar fields. Reading is not supported, so fromJson always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.b.d

import android.text.TextUtils
import android.view.ViewConfiguration

import com.b.d.DecoderState
import com.netflix.nfgsdk.internal.graphql.data.b.AuthFailureError

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.ApolloOptionalAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters

object AuthFailureError_InputAdapter : Adapter<AuthFailureError> {
  /**
   * These three constants are XORed into every output character of decode, on top of the running
   * state.
   */
  private val decodeSeedInt: Int = 0
  private val decodeSeedChar: Char = '\u63a2'
  private val decodeSeedLong: Long = 0L

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthFailureError {
    // This type can only be written into requests, so an attempt to read it from a response fails
    // at once with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AuthFailureError,
  ) {
    // An Absent token writes nothing, not even the name, while Present(null) writes the name and
    // then a JSON null through the nullable adapter.
    if (value.token() is Optional.Present) {
      writer.name("token")
      ApolloOptionalAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.token())
    }
    if (value.JSONException() is Optional.Present) {
      // The key is computed by decode at call time. Its char seed comes from TextUtils.indexOf and
      // its offset from ViewConfiguration.getKeyRepeatDelay(), and the result is interned before
      // it is written.
      writer.name(
        decode("", (42411 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
          "", (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1659982520, "")
          .intern()
      )
      ApolloOptionalAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.JSONException())
    }
    if (value.durationMs() is Optional.Present) {
      writer.name("durationMs")
      ApolloOptionalAdapter(NullableIntAdapter).toJson(writer, customScalarAdapters, value.durationMs())
    }
  }

  // Decodes an obfuscated string literal; shares its working state with com.b.d.DecoderState.
  private fun decode(data: String, seed: Char, state: String, offset: Int, carry: String): String {
    // The input strings become char arrays outside the lock, and everything that touches
    // DecoderState runs inside the synchronized block, so concurrent callers cannot interleave
    // index and lastChar.
    val carryChars = carry.toCharArray()
    val stateChars = state.toCharArray()
    val dataChars = data.toCharArray()
    return synchronized(DecoderState.lock) {
      // work and carryWork are four-slot running states; the loop changes them in place, so they
      // are cloned first.
      val work = stateChars.clone()
      val carryWork = carryChars.clone()
      // Before the loop, the seed is folded into the first state slot and the offset is added to
      // the third carry slot.
      work[0] = (seed.code xor work[0].code).toChar()
      carryWork[2] = (carryWork[2].code + offset).toChar()
      val length = dataChars.size
      val result = CharArray(length)
      // The loop counter is the shared DecoderState.index, so it has to be reset here on every
      // call. Holding the lock keeps other callers from moving it during the loop.
      DecoderState.index = 0
      // Produces one output character per data character. Each step mixes the state slot at index
      // mod 4 with a carry slot and stores the new value at (index+3) mod 4, together with a new
      // carry. It then XORs that value with the data character and the constants.
      while (DecoderState.index < length) {
        val carryIndex = (DecoderState.index + 2) % 4
        val stateIndex = (DecoderState.index + 3) % 4
        // The remainder modulo 65535 keeps the new value inside the char range, and the quotient
        // of the matching product becomes the next carry.
        DecoderState.lastChar =
          ((work[DecoderState.index % 4].code * 32718 + carryWork[carryIndex].code) % 65535).toChar()
        val next = DecoderState.lastChar
        carryWork[stateIndex] = ((work[stateIndex].code * 32718 + carryWork[carryIndex].code) / 65535).toChar()
        work[stateIndex] = next
        val index = DecoderState.index
        val dataChar = dataChars[DecoderState.index]
        // The XOR is done in Long and then narrowed to Int and Char, which keeps only the low 16
        // bits.
        result[index] = (work[stateIndex].code.toLong() xor dataChar.code.toLong() xor decodeSeedLong xor
          decodeSeedInt.toLong() xor decodeSeedChar.code.toLong()).toInt().toChar()
        DecoderState.index++
      }
      String(result)
    }
  }
}
