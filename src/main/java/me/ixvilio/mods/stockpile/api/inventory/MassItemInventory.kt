/*
 * Exposes a MassStorage as a two-slot inventory: slot 0 feeds items into storage and slot 1 shows
 * and hands out at most one stack of the stored item. Reading the input slot first moves any
 * in-place growth of the previously returned input stack into storage, tracked through
 * lastKnownInput and lastKnownInputAmount. Output reads record the shown count in
 * lastKnownOutputAmount so later puts on slot 1 are measured against it. Clears, accepted puts and
 * takes call onChanged.
 */
package me.ixvilio.mods.stockpile.api.inventory

import kotlin.math.min
import me.ixvilio.mods.stockpile.api.withAmount
import me.ixvilio.mods.stockpile.api.storage.MassStorage
import net.minecraft.class_1278
import net.minecraft.class_1657
import net.minecraft.class_1799
import net.minecraft.class_2350

class MassItemInventory(
        var storage: MassStorage<class_1799>,
        val onChanged: () -> Unit
) : class_1278 {
    companion object {
        const val INPUT_SLOT = 0
        const val OUTPUT_SLOT = 1
    }

    // Items left in the input slot once the storage is within one stack of its capacity.
    private fun getExpectedInputSlotAmount(): Int {
        val amount = storage.amountStored
        val capacity = storage.capacity
        val maxStackAmount = storage.currentInstance.method_7914()

        if (amount < maxStackAmount) return 0

        // With capacity 1000 and a method_7914 limit of 64, the threshold is 936, so 950 stored
        // gives 14 and 900 stored gives 0.
        val overflowThreshold = capacity - maxStackAmount
        return if (storage.amountStored < overflowThreshold) 0 else
            (amount - overflowThreshold).toInt()
    }

    /**
     * The stack last returned for the input slot; callers may raise its count in place, and that
     * rise is measured against lastKnownInputAmount.
     */
    private var lastKnownInput: class_1799 = class_1799.field_8037
    private var lastKnownInputAmount = 0
    private var lastKnownOutputAmount = 0

    private fun acknowledgeInputSlotChanges() {
        // What callers added to this stack in place goes into storage.
        val newlyInsertedItems = lastKnownInput.method_7947() - lastKnownInputAmount

        // This runs before the expected amount is recomputed, so the new count already includes
        // the added items. If the count went from 0 to 10, 10 items are added.
        storage.add(newlyInsertedItems)
        val expectedAmount = getExpectedInputSlotAmount()
        lastKnownInputAmount = expectedAmount
        // A fresh stack is stored, so the next difference is taken from expectedAmount.
        lastKnownInput = storage.currentInstance.withAmount(expectedAmount)
    }

    override fun method_5431() = acknowledgeInputSlotChanges()

    override fun method_5437(slot: Int, stack: class_1799?): Boolean {
        return slot == INPUT_SLOT && stack != null && storage.accepts(stack)
    }

    override fun method_5438(slot: Int): class_1799 = when {
        // An empty or unset storage shows both slots empty and skips reconciling input.
        storage.isEmpty() || !storage.instanceIsSet -> class_1799.field_8037

        slot == INPUT_SLOT -> {
            acknowledgeInputSlotChanges()
            lastKnownInput
        }

        slot == OUTPUT_SLOT -> {
            // Shows at most one max stack.
            storage.currentInstance.withAmount(min(
                    storage.currentInstance.method_7914().toLong(),
                    storage.amountStored
            ).toInt().also { lastKnownOutputAmount = it })
        }


        else -> class_1799.field_8037
    }

    override fun method_5448() {
        storage.remove(storage.amountStored)
        onChanged()
    }

    override fun method_5447(slot: Int, stack: class_1799?) {
        // Rejected stacks are dropped without calling onChanged.
        // A stack put back in the output slot stores only what it adds.
        if (stack == null || !method_5437(slot, stack) && slot != OUTPUT_SLOT) return

        // If 64 were shown and a stack of 70 is put back, only 6 are offered.
        storage.offer(if (slot == INPUT_SLOT) stack else
            stack.withAmount(stack.method_7947() - lastKnownOutputAmount))
        onChanged()
    }

    override fun method_5441(slot: Int): class_1799 {
        if (slot != OUTPUT_SLOT) return class_1799.field_8037

        // Takes up to one stack and returns the first element, or the empty stack if none came
        // back.
        val result = storage.take(storage.currentInstance.method_7914()).getOrElse(0) {
            class_1799.field_8037
        }

        lastKnownOutputAmount -= result.method_7947()
        onChanged()
        return result
    }

    override fun method_5443(player: class_1657?) = true

    override fun method_5439() = 2

    /**
     * The slot argument is not checked; any slot takes from storage.
     */
    override fun method_5434(slot: Int, amount: Int): class_1799 {
        val result = storage.take(amount).getOrElse(0) {
            class_1799.field_8037
        }

        lastKnownOutputAmount -= result.method_7947()
        onChanged()
        return result
    }

    override fun method_5442() = storage.isEmpty()

    override fun method_5494(side: class_2350?) = intArrayOf(INPUT_SLOT, OUTPUT_SLOT)

    override fun method_5493(slot: Int, stack: class_1799?, side: class_2350?): Boolean {
        // Extraction is allowed only from slot 1, and only when storage is non-empty and accepts
        // the stack.
        return slot == OUTPUT_SLOT && stack != null && !storage.isEmpty() && storage.accepts(stack)
    }

    override fun method_5492(slot: Int, stack: class_1799?, side: class_2350?): Boolean {
        return slot == INPUT_SLOT && stack != null && storage.accepts(stack)
    }
}
