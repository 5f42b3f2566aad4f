/*
 * Builds a stack from method_7972 with its count set to the given amount.
 */
package me.ixvilio.mods.stockpile.api

import net.minecraft.class_1799

fun class_1799.withAmount(amount: Int): class_1799 = method_7972().also { it.method_7939(amount) }
