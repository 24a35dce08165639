// Part of the in-memory Firestore stand-in: a value that the store works out from the stored one
// when the write arrives.
package com.google.firebase.firestore;

public class FieldValue
{
  final long increment;

  private FieldValue(long increment)
  {
    this.increment = increment;
  }

  /** Adds the amount to the stored number, or sets it where none is stored. */
  public static FieldValue increment(long amount)
  {
    return new FieldValue(amount);
  }
}
