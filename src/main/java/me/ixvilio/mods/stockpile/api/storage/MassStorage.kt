/*
 * Keeps one count, capped at capacity, of a single kind, and remembers a one-unit sample of the
 * first instance offered. offer refuses empty input or another kind; remove and take drop the
 * sample at zero, so any kind fits next. MassItemStorage supplies the item stack accessors.
 */
package me.ixvilio.mods.stockpile.api.storage

import kotlin.math.min
import me.ixvilio.mods.stockpile.api.withAmount
import net.minecraft.class_1799

// Up to capacity of one kind; the kind is forgotten once nothing is stored.
open class MassStorage<T>(
        val capacity: Long,
        private val emptyInstance: T,
        private val amountOf: (T) -> Int,
        private val maxAmountOf: (T) -> Int,
        private val kindOf: (T) -> Any?,
        private val copyWithAmount: T.(Int) -> T
) {
    var amountStored = 0L
        private set

    private var instance: T? = null

    val currentInstance get() = instance ?: emptyInstance

    val instanceIsSet get() = instance != null

    fun isEmpty() = amountStored == 0L

    fun accepts(instance: T) = !instanceIsSet || kindOf(instance) == kindOf(currentInstance)

    fun offer(instance: T) {
        val amount = amountOf(instance)
        if (amount < 1 || !accepts(instance)) return
        if (!instanceIsSet) this.instance = instance.copyWithAmount(1)
        add(amount)
    }

    fun add(amount: Int) {
        // Overflow is dropped: 64 and then 64 more into capacity 100 leaves 100.
        amountStored = min(capacity, amountStored + amount)
    }

    fun remove(amount: Long) {
        amountStored = (amountStored - amount).coerceAtLeast(0)
        if (isEmpty()) instance = null
    }

    fun take(amount: Int): List<T> {
        // Read before remove, which clears the sample on reaching zero and would leave only
        // emptyInstance to copy.
        val kind = currentInstance
        val taken = min(amount.toLong(), amountStored).toInt()
        remove(taken.toLong())
        val size = maxAmountOf(kind)
        // Pieces start at 0, size, 2·size…; taking 40 with size 16 gives counts 16, 16 and 8.
        return (0 until taken step size).map { kind.copyWithAmount(min(size, taken - it)) }
    }
}

class MassItemStorage(capacity: Long) : MassStorage<class_1799>(
        capacity,
        class_1799.field_8037,
        class_1799::method_7947,
        class_1799::method_7914,
        class_1799::method_7909,
        class_1799::withAmount
)
