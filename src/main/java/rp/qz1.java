/*
 * Chooses a platform variant once, at class load. On a VM named Dalvik, the nested a class enables
 * default methods only from API 24, refuses to invoke them below API 26 and supplies a main-thread
 * executor; elsewhere default methods are enabled and b gives no executor. Flag a then decides
 * whether h accepts default methods and which extra factories a() and c() return.
 */
package rp;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

public class qz1 {
  /**
   * Created by e() during class initialization; f() hands every caller this one instance.
   */
  public static final qz1 c = e();
  @Nullable
  public final Constructor<MethodHandles.Lookup> b;
  public final boolean a;

  public static final class a extends qz1 {
    public a() {
      super(Build.VERSION.SDK_INT >= 24);
    }

    @Override
    public Executor b() {
      return new a_2();
    }

    @Override
    @Nullable
    public Object g(Method method, Class<?> declaringClass, Object receiver, Object... args) throws Throwable {
      if (Build.VERSION.SDK_INT < 26) {
        throw new UnsupportedOperationException("Calling default methods on API 24 and 25 is not supported");
      }
      return super.g(method, declaringClass, receiver, args);
    }

    public static final class a_2 implements Executor {
      public final Handler a = new Handler(Looper.getMainLooper());

      @Override
      public void execute(Runnable runnable) {
        // Each runnable is posted to the main looper's queue, so it runs later on the main thread
        // rather than inside execute.
        a.post(runnable);
      }
    }
  }

  @Nullable
  @IgnoreJRERequirement
  public Object g(Method method, Class<?> declaringClass, Object receiver, Object... args) throws Throwable {
    Constructor<MethodHandles.Lookup> lookupConstructor = this.b;
    // With the private Lookup constructor, a lookup for declaringClass is built with mode -1 so
    // unreflectSpecial can reach the interface method; bindTo fixes the receiver before args are
    // applied.
    MethodHandles.Lookup lookup = lookupConstructor != null
        ? lookupConstructor.newInstance(declaringClass, Integer.valueOf(-1))
        : MethodHandles.lookup();
    return lookup.unreflectSpecial(method, declaringClass).bindTo(receiver).invokeWithArguments(args);
  }

  @Nullable
  public Executor b() {
    return null;
  }

  @IgnoreJRERequirement
  public boolean h(Method method) {
    // When a is false, no method counts as default, whatever isDefault says.
    return this.a && method.isDefault();
  }

  public qz1(boolean supportsDefaultMethods) {
    this.a = supportsDefaultMethods;
    Constructor<MethodHandles.Lookup> constructor = null;
    if (supportsDefaultMethods) {
      try {
        constructor = MethodHandles.Lookup.class.getDeclaredConstructor(Class.class, int.class);
        // setAccessible lets g call this non-public constructor.
        constructor.setAccessible(true);
      } catch (NoClassDefFoundError | NoSuchMethodException ignored) {
        // Without the private constructor, MethodHandles.lookup() is used instead.
      }
    }
    this.b = constructor;
  }

  public static qz1 e() {
    return "Dalvik".equals(System.getProperty("java.vm.name")) ? new a() : new qz1(true);
  }

  public static qz1 f() {
    return c;
  }

  public int d() {
    return a ? 1 : 0;
  }

  public List<? extends lc.a> a(@Nullable Executor executor) {
    h30 callAdapterFactory = new h30(executor);
    if (a) {
      // og.a_4 comes before the executor-based factory, whose executor may be null; with a false
      // only that factory is returned.
      return Arrays.asList(new lc.a[]{og.a_4, callAdapterFactory});
    }
    return Collections.singletonList(callAdapterFactory);
  }

  public List<? extends uk.a> c() {
    return a ? Collections.singletonList(vn1.a_4) : Collections.emptyList();
  }
}
