// Plays the game's part: hoppers and a player drive the inventory.
import me.ixvilio.mods.stockpile.api.inventory.MassItemInventory
import me.ixvilio.mods.stockpile.api.storage.MassItemStorage
import net.minecraft.class_1792
import net.minecraft.class_1799

fun main() {
    val stone = class_1792()
    val storage = MassItemStorage(1024)
    val inventory = MassItemInventory(storage) { println("onChanged: ${storage.amountStored} stored") }
    for (stack in listOf(class_1799(stone, 64), class_1799(stone, 40), class_1799(class_1792(), 8))) {
        println("canInsert ${inventory.method_5492(0, stack, null)}, isValid ${inventory.method_5437(0, stack)}")
        inventory.method_5447(0, stack)
    }
    println("slots show ${inventory.method_5438(0).method_7947()}, ${inventory.method_5438(1).method_7947()}")
    println("player takes ${inventory.method_5441(1).method_7947()}, hopper ${inventory.method_5434(1, 5).method_7947()}")
    println("canExtract ${inventory.method_5493(1, class_1799(stone, 1), null)} from ${inventory.method_5494(null).toList()}")
    inventory.method_5431()
    println("markDirty: ${storage.amountStored} stored")
    inventory.method_5448()
    println("isEmpty ${inventory.method_5442()}")
}
