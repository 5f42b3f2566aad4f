/*
 * Drives MassItemInventory over a 100-capacity storage and counts change callbacks. JUnit builds a
 * fresh instance per test, so state restarts in each. stone and dirt hold separate class_1792
 * objects, so they are different kinds.
 */
package me.ixvilio.mods.stockpile.api.inventory

import me.ixvilio.mods.stockpile.api.storage.MassItemStorage
import net.minecraft.class_1792
import net.minecraft.class_1799
import org.junit.Assert.*
import org.junit.Test

class MassItemInventoryTest {
    private val stone = class_1799(class_1792(), 64)
    private val dirt = class_1799(class_1792(16), 40)
    private val storage = MassItemStorage(100)
    private var changes = 0
    private val inventory = MassItemInventory(storage) { changes++ }

    @Test
    fun insertsShowsAndTakes() {
        assertSame(class_1799.field_8037, inventory.method_5438(1))
        assertFalse(inventory.method_5492(1, stone, null))
        repeat(2) { inventory.method_5447(0, stone) }
        inventory.method_5447(0, dirt)
        inventory.method_5431()
        // 128 stone is capped at 100 and dirt is refused; two callbacks are expected so far.
        assertEquals(100L to 2, storage.amountStored to changes)
        assertEquals(1, inventory.method_5434(0, 1).method_7947())
        val input = inventory.method_5438(0)
        // Taking one from slot 0 should show 63 there and leave 99 stored.
        assertEquals(63 to 99L, input.method_7947() to storage.amountStored)
        input.method_7939(64)
        inventory.method_5431()
        val output = inventory.method_5438(1)
        inventory.method_5434(1, 1)
        inventory.method_5447(1, output)
        assertEquals(64 to 100L, output.method_7947() to storage.amountStored)
        // A full 64-stack comes out of slot 1, leaving 100 − 64 = 36.
        assertEquals(64 to 36L, inventory.method_5441(1).method_7947() to storage.amountStored)
        assertSame(class_1799.field_8037, inventory.method_5441(0))
    }

    @Test
    fun extractsClearsAndForgetsTheItem() {
        inventory.method_5447(0, class_1799.field_8037)
        assertFalse(inventory.method_5493(1, stone, null))
        inventory.method_5447(0, stone)
        assertTrue(inventory.method_5493(1, stone, null))
        // Extraction is expected only from slot 1 and only for the stored kind.
        assertFalse(inventory.method_5493(0, stone, null) || inventory.method_5493(1, dirt, null))
        inventory.method_5448()
        assertEquals(true to 3, inventory.method_5442() to changes)
        inventory.method_5447(0, dirt)
        // Once method_5448 has cleared stone, dirt fits, and its max count of 16 splits 40 into
        // 16, 16, 8.
        assertEquals(listOf(16, 16, 8), storage.take(40).map { it.method_7947() })
    }
}
