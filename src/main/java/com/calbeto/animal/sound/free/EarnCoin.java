/*
 * Declares a class with no fields, constructors beyond the default, or methods.
 */
package com.calbeto.animal.sound.free;

public class EarnCoin {
}
