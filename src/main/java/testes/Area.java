/*
 * Computes rectangle area as length times width and triangle area as half of base times height;
 * main prints 150.0 and 25.0 for its samples.
 */
package testes;

public class Area {

	public static void main(String[] args) {
		System.out.println("Area do retangulo "+new Area().calculaArea(25, 6));
		System.out.println("Calculo do triângulo");
		System.out.println(new Area().calculaAreaTriangulo(10, 5));

	}
	
	public double calculaArea(double comprimento, double largura) {
		
		return comprimento*largura;
	}
	
	public double calculaAreaTriangulo(double base,double altura) {
		
		return (base*altura)/2;
	}
}
