// Stand-in for the game (Minecraft, under its intermediary names): only the members this mod calls.
package net.minecraft

/**
 * Imitates game types: class_1792 carries only a max count, class_1799 an item and count, and
 * class_1278 declares slot-based inventory methods.
 */
class class_1657

class class_2350

class class_1792(val maxCount: Int = 64)

class class_1799(private val item: class_1792?, private var count: Int) {
    companion object {
        @JvmField val field_8037 = class_1799(null, 0)
    }

    private fun isEmpty() = item == null || count < 1

    fun method_7909() = item

    fun method_7947() = if (isEmpty()) 0 else count

    fun method_7939(count: Int) {
        this.count = count
    }

    fun method_7914() = item?.maxCount ?: 64

    fun method_7972() = class_1799(item, count)
}

interface class_1278 {
    fun method_5439(): Int
    fun method_5442(): Boolean
    fun method_5438(slot: Int): class_1799
    fun method_5434(slot: Int, amount: Int): class_1799
    fun method_5441(slot: Int): class_1799
    fun method_5447(slot: Int, stack: class_1799?)
    fun method_5431()
    fun method_5443(player: class_1657?): Boolean
    fun method_5437(slot: Int, stack: class_1799?): Boolean
    fun method_5448()
    fun method_5494(side: class_2350?): IntArray
    fun method_5492(slot: Int, stack: class_1799?, side: class_2350?): Boolean
    fun method_5493(slot: Int, stack: class_1799?, side: class_2350?): Boolean
}
