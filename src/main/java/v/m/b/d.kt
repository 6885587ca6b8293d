/*
 * Copies a collection into an object array by walking its iterator, so the result is correct even
 * when the iterator yields more or fewer elements than `size` reported. The one-argument form
 * returns the shared empty array `a` for empty input. The two-argument form fills the caller's
 * array when it is large enough. Both grow a full buffer by about half and trim the result to the
 * count actually read.
 */
@file:JvmName("d")

package v.m.b

/**
 * This shared zero-length array is returned for every empty collection, so no new array is
 * allocated.
 */
@JvmField
val a: Array<Any?> = arrayOfNulls<Any>(0)

fun a(collection: Collection<*>): Array<Any?> {
   val size: Int = collection.size
   if(size == 0) {
      return a
   } else {
      val iterator: Iterator<*> = collection.iterator()
      if(!iterator.hasNext()) {
         return a
      } else {
         var result: Array<Any?> = arrayOfNulls<Any>(size)
         var index: Int = 0

         while(true) {
            val next: Int = index + 1
            result[index] = iterator.next()
            if(next >= result.size) {
               if(!iterator.hasNext()) {
                  return result
               }

               // grow by about half, capped at 2147483645
               var newSize: Int = (next * 3 + 1).ushr(1)
               // A `newSize` no larger than `next` means `next*3+1` overflowed. In that case the
               // size jumps to the cap, or `OutOfMemoryError` is thrown once the cap is already
               // reached.
               if(newSize <= next) {
                  if(next >= 2147483645) {
                     throw OutOfMemoryError()
                  }

                  newSize = 2147483645
               }

               result = result.copyOf(newSize)
            } else if(!iterator.hasNext()) {
               // When the iterator ends early, the result is trimmed to the count read. For
               // example, a reported size of 2 with four elements grows 2 to 3, then to 5, and
               // returns `copyOf(4)`.
               return result.copyOf(next)
            }

            index = next
         }
      }
   }
}

fun a(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
   val size: Int = collection.size
   if(size == 0) {
      // Empty input writes null into the first slot of a non-empty caller array and returns that
      // same array.
      if(array.size > 0) {
         array[0] = null
      }

      return array
   } else {
      val iterator: Iterator<*> = collection.iterator()
      if(!iterator.hasNext()) {
         if(array.size > 0) {
            array[0] = null
         }

         return array
      } else {
         // reuse the given array when it is large enough, else allocate one of the same component type
         var result: Array<Any?> = if(size <= array.size) {
            array
         } else {
            java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
         }
         var index: Int = 0

         while(true) {
            val next: Int = index + 1
            result[index] = iterator.next()
            if(next >= result.size) {
               // Here the buffer is exactly full, so a caller's array that fit exactly is returned
               // with no null after its elements.
               if(!iterator.hasNext()) {
                  return result
               }

               // grow by about half, capped at 2147483645
               var newSize: Int = (next * 3 + 1).ushr(1)
               if(newSize <= next) {
                  if(next >= 2147483645) {
                     throw OutOfMemoryError()
                  }

                  newSize = 2147483645
               }

               // After growing, `result` is a new array, so the caller's array is no longer the
               // one returned.
               result = result.copyOf(newSize)
            } else if(!iterator.hasNext()) {
               if(result === array) {
                  // mark the end of the copied elements in the caller's array
                  array[next] = null
                  return array
               }

               return result.copyOf(next)
            }

            index = next
         }
      }
   }
}
