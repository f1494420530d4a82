// Stand-in for Minecraft's BedItem.
package net.minecraft;

public class class_1748 extends class_1792 {
    public class_1748(String name, class_2248 block) { super(name, block); }
}
