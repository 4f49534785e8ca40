// Replacement for B4A's DateUtils module: the app only names the type.
package b4a.example;

public class dateutils {
}
