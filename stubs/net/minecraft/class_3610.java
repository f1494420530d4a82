// Stand-in for Minecraft's FluidState: placed fluid is a still source.
package net.minecraft;

public record class_3610(class_3611 fluid) {
    public boolean method_15771() { return fluid != null; }
    public boolean method_39360(class_3611 other) { return fluid == other; }
}
