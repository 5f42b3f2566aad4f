// Plays the game's part: a player, then hoppers drive the inventory.
import me.ixvilio.mods.stockpile.api.inventory.MassItemInventory
import me.ixvilio.mods.stockpile.api.storage.MassItemStorage
import net.minecraft.class_1792
import net.minecraft.class_1799

/**
 * Builds a 100-capacity storage and an inventory over it whose change callback prints the stored
 * amount. It then sets a 64-stack into slot 0, raises the stack read back from slot 0 by 6 and
 * calls method_5431, prints slot 1 counts and ends with method_5448.
 */
fun main() {
    val storage = MassItemStorage(100)
    val inventory = MassItemInventory(storage) { println("onChanged: ${storage.amountStored} stored") }
    inventory.method_5447(0, class_1799(class_1792(), 64))
    val input = inventory.method_5438(0)
    println("hopper adds 6 to the ${input.method_7947()} in the input slot")
    input.method_7939(input.method_7947() + 6)
    inventory.method_5431()
    println("player takes ${inventory.method_5441(1).method_7947()}, hopper ${inventory.method_5434(1, 5).method_7947()}")
    inventory.method_5448()
}
