// Own small replacement for ButterKnife's runtime: the type of a binding.
package butterknife;

public interface Unbinder {}
