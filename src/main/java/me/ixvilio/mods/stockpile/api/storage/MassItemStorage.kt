package me.ixvilio.mods.stockpile.api.storage

import me.ixvilio.mods.stockpile.api.withAmount
import net.minecraft.class_1799

class MassItemStorage(capacity: Long) : MassStorage<class_1799>(
        capacity,
        class_1799.field_8037,
        class_1799::method_7947,
        class_1799::method_7914,
        class_1799::method_7909,
        class_1799::withAmount
)
